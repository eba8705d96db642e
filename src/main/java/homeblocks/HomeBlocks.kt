/*
 * Extension functions that turn home feed entries, stories, config and carousel lists into UiBlock
 * values for the home screen. Single-block mappers return one UiBlock. The list-returning ones
 * give an empty list when there is nothing to show, so callers can add the result unconditionally.
 * Config-driven blocks read AppConfig or the explore-topics config and drop out when that config
 * is absent or off.
 */
package homeblocks

import android.app.Application
import androidx.compose.ui.graphics.Color
import app.feed.AppConfigHelper
import carousel.SectionCarousel
import com.sylavel.api.content.model.NewsStory
import com.sylavel.commonapi.model.TrendingTopic
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.ui.states.HomeView.UiBlock
import homestate.FeedEntry
import recipes.Recipe
import topics.FeaturedCarousel
import topics.TopicContent
import topics.TopicsItemData

/** The home feed's entries as the blocks the home screen shows. */

fun List<NewsStory>.toListBlock(): UiBlock = UiBlock.CompartmentBlock(map { UiBlock.SmallHorizontalThumbnailValsaRa(it) })

/**
 * The receiver is the second story: a.toPairBlock(b) lays out b, then a.
 */
fun NewsStory.toPairBlock(first: NewsStory): UiBlock = UiBlock.TwoThumbnailRowValsaRa(listOf(first, this))

/** A story of a defcon collection on the collection's colour from the app config; any other as the hero. */
fun NewsStory.toConfigurableBlock(appConfig: AppConfig?, app: Application): UiBlock {
    // Takes the first defcon entry whose collectionId equals the story's; with no config or no
    // match, the story is a plain hero. The hex must be a form parseColor accepts, such as
    // "#RRGGBB", or parseColor throws.
    val hex = appConfig?.defconCollectionIds?.firstOrNull { it.collectionId == collectionId }?.hexColor
        ?: return UiBlock.HeroValsaRa(this)
    return UiBlock.ColoredNewsBlock(listOf(UiBlock.HeroValsaRa(this)), Color(android.graphics.Color.parseColor(hex)))
}

/**
 * The header comes first, then one small thumbnail per story, all inside one compartment.
 */
fun FeedEntry.GroupEntry.toGroupBlock(): UiBlock =
    UiBlock.CompartmentBlock(listOf(UiBlock.SectionHeader(title)) + stories.map { UiBlock.SmallHorizontalThumbnailValsaRa(it) })

fun NewsStory.toCompartmentBlock(): UiBlock? = UiBlock.CompartmentBlock(listOf(UiBlock.MediumHorizontalThumbnailValsaRa(this)))

fun FeedEntry.EditorialEntry.toEditorialBlock(): UiBlock = UiBlock.CompartmentBlock(stories.map { UiBlock.OpinionNewsValsaRa(it) })

fun FeedEntry.CarouselEntry.toCarouselBlock(): UiBlock = UiBlock.GenericCarousalNews(carousel)

fun FeedEntry.RowEntry.toRowBlocks(): List<UiBlock> = stories.map { UiBlock.SmallHorizontalThumbnailValsaRa(it) }

fun MutableList<UiBlock>.addDivider(colorResId: Int) {
    add(UiBlock.Divider(colorResId))
}

/** The explore-topics config's first topic block, or null when it has no topics. */
fun exploreTopicsCarousal(app: Application): UiBlock? {
    // Only the first topic block is used; a missing config, topic list or block gives null.
    val block = AppConfigHelper.getExploreTopicConfig(app)?.topicBlocks?.firstOrNull() ?: return null
    // Missing content, description, image or title fields become empty strings, so every topic
    // item has non-null text; a block with no data gives null.
    val topics = block.data?.map {
        TopicsItemData(TopicContent(it.content?.type ?: "", it.content?.value ?: ""), it.description ?: "", it.imageUrl ?: "", it.title ?: "")
    }
    return if (topics.isNullOrEmpty()) null else UiBlock.ExploreTopicsCarousalUIModel(topics, block.title)
}

/**
 * Gives a block only when there are topics and the trending config is present with enabled set to
 * true.
 */
fun List<TrendingTopic>.toTrendingTopicsBlock(appConfig: AppConfig?): List<UiBlock> =
    if (isEmpty() || appConfig?.trendingTopicsConfig?.enabled != true) emptyList() else listOf(UiBlock.TrendingTopicsCarousal(this))

fun List<NewsStory>.toVerticalVideosBlock(appConfig: AppConfig?): List<UiBlock> =
    if (isEmpty()) emptyList() else listOf(UiBlock.DTTVCarousal(this, appConfig?.tvCarouselHomeConfig?.title.orEmpty()))

/**
 * Carousels with no items are dropped, so a list of empty carousels gives an empty list.
 */
fun List<SectionCarousel>.toSectionCarouselBlock(): List<UiBlock> = filter { it.items.isNotEmpty() }.map { UiBlock.GenericCarousalNews(it) }

fun List<Recipe>.toRecipeCarouselBlock(recipeNewTag: Boolean): List<UiBlock> =
    if (isEmpty()) emptyList() else listOf(UiBlock.RecipeTrendingCarousal(this))

fun List<Recipe>.toRecipeCollectionsBlock(): List<UiBlock> = if (isEmpty()) emptyList() else listOf(UiBlock.RecipeTrendingCarousal(this))

/** The utilities the app config enables, as the home's utilities carousel. */
fun AppConfig.toHomeCompartmentBlock(): UiBlock? =
    newsSdk?.utilities?.filter { it.isEnabled == true }?.takeIf { it.isNotEmpty() }?.let { UiBlock.UtilityCarousal(it) }

fun List<NewsStory>.toFeaturedCarousalItems(): List<FeaturedCarousel> = map { FeaturedCarousel(it) }
