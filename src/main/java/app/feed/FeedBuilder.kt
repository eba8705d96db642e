/*
 * Turns a list of Content into the ordered list of row objects that a feed adapter shows.
 * buildFeed may first add a weather strap and an article header. It then hands the contents to
 * FeedItemFactory and maps each entry kind it gets back to one component, passing along the click
 * callbacks that component needs. createStoryGroup builds the row for group entries.
 * updateTopicTitles runs later, on rows already held by an adapter: it pushes topic blocks into
 * each ExploreTopicsRow and tells the adapter that row changed.
 */
package app.feed

import android.content.Context
import news.article.ArticleActions
import news.article.FeedAdapter
import news.article.ItemClickListener
import com.news.weather.model.WeatherToday
import com.sylavel.api.article.component.ArticleHeaderComponent
import com.sylavel.api.article.component.CommentaryBlockRow
import com.sylavel.api.article.component.CompactStoryComponent
import com.sylavel.api.article.component.ExploreTopicsRow
import com.sylavel.api.article.component.GenericNewsCarouselRow
import com.sylavel.api.article.component.HeroSectionRow
import com.sylavel.api.article.component.NewsStoryClickListener
import com.sylavel.api.article.component.RowBinder
import com.sylavel.api.article.component.SectionRow
import com.sylavel.api.article.component.StoryCardComponent
import com.sylavel.api.article.component.ThumbnailRow
import com.sylavel.api.article.component.WeatherStrap
import com.sylavel.api.config.model.commonconfig.TopicBlock
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AdsUtils
import common.DateFormatter
import common.ItemComponentFactory
import common.StoryFlags
import components.EditorialComponent
import components.StoryItemComponent
import factory.FeedItemFactory
import feeditems.ContentItem
import feeditems.FeedEntry
import feeditems.PositionedItem
import feeditems.StoryEntry
import video.VideoListSource

object FeedBuilder {
    @JvmStatic
    fun buildFeed(
        contents: List<Content>,
        shouldDisplayOnBoarding: Boolean,
        context: Context,
        appConfig: AppConfig,
        weatherToday: WeatherToday?,
        itemClickListener: ItemClickListener?,
        onDefconItemClick: RowBinder,
        onImageSliderItemClickListener: NewsStoryClickListener,
        shouldDisplayArticleHeader: Boolean,
        latestWeatherArticles: List<*>?,
        draggingStateChangedListener: ArticleActions,
        sectionRoute: String,
        onRowClickListener: ((Any) -> Unit)?,
        onArticleClick: ((NewsStory) -> Unit)?,
        onQuickReadClickListener: ((NewsStory) -> Unit)?,
        onMagazineClickListener: ((Any?) -> Unit)?,
        onTopicMoreClickListener: ((Any?) -> Unit)?,
        onVideoClickListener: ((NewsStory, List<NewsStory>) -> Unit)?,
        onVideoMenuClickListener: ((List<*>, String?) -> Unit)?
    ): List<Any?> {
        // Ads are on when either source allows them, and only StoryItemComponent rows receive this
        // flag.
        val showAds = AdsUtils.shouldShowAds(context) || appConfig.isAdsEnabled

        val rows = mutableListOf<Any?>()

        // Conditions for Defcon
        val defconStories = contents.filterIsInstance<NewsStory>().filter { it.isDefCon }
        // Only the first defcon story decides; with no defcon stories this is false.
        val isDefconOnTop = defconStories.firstOrNull()?.let { StoryFlags.isOnTop(it) } ?: false
        
        // Evaluates to true when there are no defcon stories or the first one is on top, and false
        // otherwise; for example, two defcon stories whose first is not on top give false, so the
        // weather strap is skipped.
        val showDefcon = if (defconStories.isEmpty()) {
            true
        } else if (isDefconOnTop) {
            true
        } else {
            false
        }

        // The strap needs both conditions and is the first row added, so it always sits at index
        // 0.
        if (shouldDisplayOnBoarding && showDefcon) {
            rows.add(
                WeatherStrap(
                    context,
                    weatherToday,
                    itemClickListener,
                    BaseApplication.isTablet(),
                    null
                ).apply {
                    // This runs inside apply before the add, so it records the index the strap is
                    // about to take, which is 0 here.
                    position = rows.size
                }
            )
        }

        if (shouldDisplayArticleHeader) {
            // Only the first content is checked; if it is not a NewsStory, no header is added even
            // when later contents are stories.
            val story = contents.firstOrNull() as? NewsStory
            story?.let {
                val header = ArticleHeaderComponent(
                    context,
                    it.byline,
                    DateFormatter.formatDate(it.dateLive),
                    it.originalSource,
                    it.readingTime,
                    it.authorsProfiles,
                    null,
                    it.paidStatus == PaidStatus.PREMIUM,
                    null
                )
                rows.add(header)
            }
        }

        // The factory gets a new mutable list built from contents, and its entries decide every
        // row after the strap and header.
        val entries = FeedItemFactory.createFeedItems(contents.toMutableList(), appConfig, latestWeatherArticles, sectionRoute)

        // Rows keep the order of the entries. Most entries add one row each, but a RowEntry adds
        // one row per story it holds, and a StoryEntry whose content is not a NewsStory adds
        // nothing.
        entries.forEach { entry ->
            when (entry) {
                is FeedEntry.RowEntry -> {
                    val rowTitle = entry.title
                    // The first item of the row is shown as a hero, the others as thumbnails
                    entry.contents.forEachIndexed { index, item ->
                        if (item is NewsStory) {
                            // This sets the row title on the story object itself, so the change
                            // shows on the caller's content too.
                            item.layoutTitle = rowTitle
                            // The index counts every item, not only stories, so when the first
                            // item is not a NewsStory no hero is made; for example, [non-story,
                            // story, story] gives two ThumbnailRows.
                            val row: SectionRow = if (index == 0) {
                                HeroSectionRow(context, item, null, "", onImageSliderItemClickListener)
                            } else {
                                ThumbnailRow(context, item, null)
                            }
                            rows.add(row)
                        }
                    }
                }
                is FeedEntry.SliderEntry -> {
                    // The content must be a NewsStory; the unchecked cast throws otherwise, and
                    // the same holds for the other entry kinds cast with as.
                    rows.add(HeroSectionRow(context, entry.content as NewsStory, null, "", onImageSliderItemClickListener))
                }
                is StoryEntry -> {
                    (entry.content as? NewsStory)?.let { story ->
                        rows.add(StoryCardComponent(context, story, weatherToday, itemClickListener, null, -1))
                    }
                }
                is FeedEntry.CarouselEntry -> {
                    // Non-story contents are dropped, and the rest go into a single
                    // VideoListSource for the carousel.
                    val items = entry.contents.filterIsInstance<NewsStory>()
                    val videoListSource = listOf(VideoListSource(items))
                    // The lambdas forward to nullable callbacks, so when a listener is null the
                    // matching taps do nothing.
                    rows.add(
                        GenericNewsCarouselRow(
                            context,
                            1,
                            BaseApplication.isTablet(),
                            entry.title,
                            draggingStateChangedListener,
                            videoListSource,
                            { story, allVideos -> onVideoClickListener?.invoke(story, allVideos) },
                            { videoResponse, title -> onVideoMenuClickListener?.invoke(videoResponse, title) }
                        )
                    )
                }
                is PositionedItem -> {
                    // Only an entry whose position is 0 gets the flag that marks it as the first
                    // positioned item.
                    rows.add(
                        StoryItemComponent(
                            context,
                            entry.content as NewsStory,
                            showAds,
                            entry.position == 0,
                            onDefconItemClick
                        )
                    )
                }
                is FeedEntry.EditorialEntry -> {
                    rows.add(EditorialComponent(context, entry.content as NewsStory, onArticleClick, onQuickReadClickListener, onMagazineClickListener))
                }
                is FeedEntry.GroupEntry -> {
                    // A missing group title becomes an empty string.
                    rows.add(createStoryGroup(entry.contents, context, entry.title ?: "", onRowClickListener))
                }
                is FeedEntry.CompactEntry -> {
                    rows.add(CompactStoryComponent(context, entry.content as NewsStory, null))
                }
                is ContentItem -> {
                    rows.add(ThumbnailRow(context, entry.content as NewsStory, null))
                }
                is FeedEntry.BasicEntry -> {
                    rows.add(ThumbnailRow(context, entry.content as NewsStory, null))
                }
                // EndEntry is a single object, matched by equality. The ExploreTopicsRow it adds
                // is the row that updateTopicTitles fills later.
                FeedEntry.EndEntry -> {
                    rows.add(
                        ExploreTopicsRow(
                            context,
                            draggingStateChangedListener = draggingStateChangedListener,
                            onTopicMoreClickListener = onTopicMoreClickListener
                        )
                    )
                }
                is FeedEntry.ArticleEntry -> {
                    // These items are turned into components by ItemComponentFactory, not built
                    // here.
                    rows.add(ItemComponentFactory.create(entry.item, context))
                }
            }
        }

        return rows
    }

    private fun createStoryGroup(
        entries: List<Content>,
        context: Context,
        title: String,
        onRowClickListener: ((Any) -> Unit)?
    ): CommentaryBlockRow {
        // Contents that are not NewsStory are left out before each story becomes a commentary
        // item.
        val stories = entries.filterIsInstance<NewsStory>().map {
            StoryUtils.toCommentaryItem(it)
        }
        return CommentaryBlockRow(context, title, stories, onRowClickListener)
    }

    @JvmStatic
    fun updateTopicTitles(adapter: FeedAdapter?, topicBlocks: List<*>?) {
        // Nothing happens when there is no adapter or the topic list is null or empty.
        if (!topicBlocks.isNullOrEmpty() && adapter != null) {
            val feedRows = adapter.currentRows()
            feedRows?.filterIsInstance<ExploreTopicsRow>()?.forEach { row ->
                val topicName = (topicBlocks.firstOrNull() as TopicBlock?)?.title
                row.updateTopics(topicBlocks, topicName)
                // The index is looked up again in the adapter's current rows, so the change notice
                // targets the row's present position.
                adapter.notifyItemChanged(adapter.currentRows().indexOf(row))
            }
        }
    }
}
