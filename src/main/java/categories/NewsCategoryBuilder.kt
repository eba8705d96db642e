package categories

import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.HealthTopicsCarousel
import home.FeedEntry

/** Lays an index's stories out as feed entries. */
class NewsCategoryBuilder {
    /**
     * The first story as the hero, the next two as medium thumbnails, the rest as small ones; then
     * each health topic carousel with stories as a titled group, and the explore topics last.
     */
    fun buildFeedEntries(
        stories: MutableList<NewsStory>,
        carousels: List<Pair<HealthTopicsCarousel, List<NewsStory>>>,
        section: Section
    ): List<FeedEntry> {
        val entries = mutableListOf<FeedEntry>()
        stories.forEachIndexed { index, story ->
            entries.add(
                when (index) {
                    0 -> FeedEntry.HeroEntry(story)
                    1, 2 -> FeedEntry.MediumEntry(story)
                    else -> FeedEntry.SmallEntry(story)
                }
            )
        }
        carousels.filter { it.second.isNotEmpty() }.forEach { (carousel, carouselStories) ->
            entries.add(FeedEntry.GroupEntry(carousel.title ?: carousel.route.orEmpty(), carouselStories))
        }
        if (entries.isNotEmpty()) entries.add(FeedEntry.ExploreTopicsEntry)
        return entries
    }
}
