package homeblocks

import android.app.Application
import app.feed.blocks.FeedBlock
import app.feed.sections.SectionBuilderKt
import app.home.ContentEvent
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.NewsStory

/** Turns a section's content events into its feed blocks (through SectionBuilderKt's builders). */
object ContentEventBuilder {

    /** The hero story of a phone feed. */
    fun addHeroEvent(blocks: MutableList<FeedBlock>, event: ContentEvent.HeroEvent) {
        val story = when (event) {
            is ContentEvent.HeroEvent.HeroContentLoaded -> event.news
            is ContentEvent.HeroEvent.HeroContentClicked -> event.news
            else -> null
        } as? NewsStory ?: return
        blocks.add(FeedBlock.HeroValsaRa(story, story.id ?: java.util.UUID.randomUUID().toString()))
    }

    /**
     * A group of stories: a layout's list, a titled carousel, a single story or, at the top, the
     * breaking (defcon) story, with today's weather over it when there is weather.
     */
    fun addCarouselEvent(
        blocks: MutableList<FeedBlock>,
        event: ContentEvent.CarouselEvent,
        app: Application,
        tabletLayout: Boolean,
        isSubscriber: Boolean,
        today: WeatherToday?
    ) {
        when (event) {
            is ContentEvent.CarouselEvent.LayoutNewsLoaded -> blocks.addAll(SectionBuilderKt.buildStoryItems(event, tabletLayout))
            is ContentEvent.CarouselEvent.CarouselListWithTitle -> blocks.add(SectionBuilderKt.buildStoryCarousel(event, tabletLayout))
            is ContentEvent.CarouselEvent.CarouselListLoaded -> blocks.add(SectionBuilderKt.buildStoryList(event))
            is ContentEvent.CarouselEvent.CarouselContentClicked -> blocks.add(SectionBuilderKt.buildContentItem(event, tabletLayout))
            is ContentEvent.CarouselEvent.CarouselLayoutLoaded -> blocks.add(SectionBuilderKt.buildTopicSection(app, event.layout))
            is ContentEvent.CarouselEvent.CarouselItemSelected -> (event.news as? NewsStory)?.let { story ->
                if (today != null) {
                    blocks.add(SectionBuilderKt.buildStoriesWithWeather(listOf(story), tabletLayout, today, !isSubscriber))
                } else {
                    blocks.add(SectionBuilderKt.buildSingleStory(story, true))
                }
            }
            is ContentEvent.CarouselEvent.CarouselContentLoaded -> (event.news as? NewsStory)?.let { story ->
                blocks.add(SectionBuilderKt.buildValsaRa(story))
            }
            else -> Unit
        }
    }

    /** A tablet feed's featured collection, or the opinion section. */
    fun addFeaturedEvent(blocks: MutableList<FeedBlock>, event: ContentEvent.FeaturedEvent, app: Application) {
        when (event) {
            is ContentEvent.FeaturedEvent.FeaturedNews ->
                blocks.add(SectionBuilderKt.buildCollectionGrid(event.news.filterIsInstance<NewsStory>(), event.collection))
            is ContentEvent.FeaturedEvent.OpinionNews ->
                blocks.add(SectionBuilderKt.buildOpinionSection(event.news.filterIsInstance<NewsStory>(), app))
            else -> Unit
        }
    }
}
