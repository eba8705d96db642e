package home

import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.handset.config.HealthTopicsCarousel
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig
import network.ApiResult

/** How a section index fetches its content: the section, and its kind (My Local, top stories, an author or a route). */
interface FetchMode {
    val section: Section

    interface MyLocal : FetchMode
    interface TopStories : FetchMode
    interface Author : FetchMode
}

/** A series' season as the scores API answered it, with the fixtures loaded for it. */
data class SeasonEntry(val seasonResponse: SeasonResponseWrapper, val fixtures: List<Any>)

/** A featured carousel's config with the stories of its route. */
data class FeaturedCarousel(val config: FeaturedCarouselConfig?, val stories: List<NewsStory>)

/** The stories loaded for one route. */
data class RouteStories(val route: String, val stories: List<NewsStory>)

/** What an index has loaded: its stories, health topic carousels, score card seasons and health shorts. */
data class HomeViewState(
    val stories: List<NewsStory> = emptyList(),
    val carousels: List<Pair<HealthTopicsCarousel, List<NewsStory>>> = emptyList(),
    val seasons: List<SeasonEntry>? = null,
    val healthShorts: List<NewsStory> = emptyList(),
    val routeStories: List<RouteStories> = emptyList(),
)

/** The content API's answers for an index: by route, from another domain, an author's and the health shorts. */
data class IndexResultsState(
    val routeStories: ApiResult<TcogResponse>? = null,
    val domainStories: ApiResult<TcogResponse>? = null,
    val authorStories: ApiResult<TcogResponse>? = null,
    val healthShorts: ApiResult<TcogResponse>? = null,
)

/** One entry of an index's feed, as NewsCategoryBuilder lays the stories out. */
sealed class FeedEntry {
    data class GroupEntry(val title: String, val stories: List<NewsStory>) : FeedEntry()
    data class OpinionEntry(val stories: List<NewsStory>) : FeedEntry()
    data class BasicEntry(val content: NewsStory) : FeedEntry()
    data class HeroEntry(val content: Any) : FeedEntry()
    data class MediumEntry(val content: Any) : FeedEntry()
    data class SemiMediumEntry(val content: Any) : FeedEntry()
    data class SmallEntry(val content: Any) : FeedEntry()
    data class RowEntry(val stories: List<NewsStory>) : FeedEntry()
    data class SingleStoryEntry(val content: Any) : FeedEntry()
    data class CompartmentEntry(val stories: List<NewsStory>) : FeedEntry()
    data class MultiBlockEntry(val stories: List<NewsStory>) : FeedEntry()
    object ExploreTopicsEntry : FeedEntry()
}
