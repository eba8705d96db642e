package newscategory

import app.home.ContentEvent
import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.CollectionId
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.api.config.model.Section
import homestate.FeedEntry
import recipes.RecipeSection

/**
 * Groups a section's stories into the events its feed is built from, in the order of the
 * section's layouts: a breaking (defcon) story first, then each layout's stories (the first
 * layout opening with its hero on phones, as a featured collection on tablets), then the stories
 * no layout names.
 */
abstract class NewsCategoryBuilder(private val config: FirebaseConfig?) {

    fun build(newsStories: MutableList<NewsStory>, layouts: List<Layout>, category: String): List<ContentEvent> {
        val events = mutableListOf<ContentEvent>()
        val defconIds = config?.defconCollectionIds?.mapNotNull { it.collectionId }.orEmpty()
        newsStories.firstOrNull { it.collectionId != null && it.collectionId in defconIds }?.let { breaking ->
            newsStories.remove(breaking)
            events.add(ContentEvent.CarouselEvent.CarouselItemSelected(breaking))
        }
        layouts.forEach { layout ->
            val stories = newsStories.filter { story ->
                layout.items?.contains(story.id) ?: (layout.collectionId != null && story.collectionId == layout.collectionId)
            }
            if (stories.isEmpty()) return@forEach
            newsStories.removeAll(stories)
            val title = layout.displayTitle ?: layout.title ?: ""
            if (events.none { it !is ContentEvent.CarouselEvent.CarouselItemSelected }) {
                addLead(events, stories, title, layout.collectionId)
            } else {
                events.add(ContentEvent.CarouselEvent.LayoutNewsLoaded(stories, title))
            }
        }
        if (newsStories.isNotEmpty()) {
            if (events.none { it !is ContentEvent.CarouselEvent.CarouselItemSelected }) {
                addLead(events, newsStories.toList(), "", null)
            } else {
                events.add(ContentEvent.CarouselEvent.LayoutNewsLoaded(newsStories.toList(), ""))
            }
        }
        return events
    }

    /** The home's stories as its feed entries: the first as the hero, the next two as medium thumbnails, the rest as small ones. */
    fun build(newsStories: MutableList<NewsStory>, sections: List<RecipeSection>, section: Section): List<FeedEntry> =
        newsStories.mapIndexed { index, story ->
            when (index) {
                0 -> FeedEntry.EndEntry(story)
                1, 2 -> FeedEntry.MediumThumbnailEntry(story)
                else -> FeedEntry.SmallThumbnailEntry(story)
            }
        }

    /** The section's first group of stories. */
    protected abstract fun addLead(events: MutableList<ContentEvent>, stories: List<NewsStory>, title: String, collectionId: String?)
}

/** Phones: the first story as the hero, the rest of its group under it. */
class MobileNewsCategoryBuilder(config: FirebaseConfig?) : NewsCategoryBuilder(config) {
    override fun addLead(events: MutableList<ContentEvent>, stories: List<NewsStory>, title: String, collectionId: String?) {
        events.add(ContentEvent.HeroEvent.HeroContentLoaded(stories.first()))
        if (stories.size > 1) events.add(ContentEvent.CarouselEvent.LayoutNewsLoaded(stories.drop(1), title))
    }
}

/** Tablets: the first group as a featured collection. */
class TabletNewsCategoryBuilder(config: FirebaseConfig?) : NewsCategoryBuilder(config) {
    override fun addLead(events: MutableList<ContentEvent>, stories: List<NewsStory>, title: String, collectionId: String?) {
        events.add(ContentEvent.FeaturedEvent.FeaturedNews(stories, CollectionId(collectionId = collectionId)))
    }
}
