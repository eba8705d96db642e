package homestate

import carousel.SectionCarousel
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import com.sylavel.commonapi.model.TrendingTopic
import home.FeaturedCarousel
import recipes.Recipe
import recipes.RecipeSection

/** What the home has loaded: its stories with their layout, carousels, videos, trending topics and recipes. */
data class HomeViewState(
    val stories: List<NewsStory> = emptyList(),
    val tcogLayout: List<Layout>? = null,
    val navigationSections: List<RecipeSection> = emptyList(),
    val weatherToday: WeatherToday? = null,
    val trendingTopics: List<TrendingTopic> = emptyList(),
    val verticalVideos: List<NewsStory> = emptyList(),
    val sectionCarousels: List<SectionCarousel> = emptyList(),
    val recipes: List<Recipe> = emptyList(),
    val recipeCollections: List<Recipe> = emptyList(),
    val featuredCarousels: List<FeaturedCarousel> = emptyList(),
)

/** One entry of the home's feed, as NewsCategoryBuilder lays its stories out. */
sealed class FeedEntry {
    data class PairEntry(val first: NewsStory, val second: NewsStory) : FeedEntry()
    data class ConfigurableEntry(val item: NewsStory) : FeedEntry()
    data class GroupEntry(val title: String, val stories: List<NewsStory>) : FeedEntry()
    data class ArticleEntry(val content: Any) : FeedEntry()
    data class EndEntry(val content: Any) : FeedEntry()
    data class MediumThumbnailEntry(val content: Any) : FeedEntry()
    data class SemiMediumThumbnailEntry(val content: Any) : FeedEntry()
    data class SmallThumbnailEntry(val content: Any) : FeedEntry()
    data class EditorialEntry(val stories: List<NewsStory>) : FeedEntry()
    data class CarouselEntry(val carousel: SectionCarousel) : FeedEntry()
    object ExploreTopicsEntry : FeedEntry()
    data class RowEntry(val stories: List<NewsStory>) : FeedEntry()
}

/** A plain list of stories in the home's feed. */
data class ListEntry(val items: List<NewsStory>) : FeedEntry()
