package app.feed

import com.sylavel.api.content.model.NewsStory
import com.sylavel.videos.util.StringEncoderDecoder
import videonavigation.buildVerticalVideoNavigationArgument

/** Helpers on the feed's stories. */
object StoryUtils {

    /** The id analytics and the match centre know a story by. */
    @JvmStatic
    fun getStoryId(story: NewsStory): String? = story.id

    /** The video list's encoded arguments for a carousel's videos, opening at [selected]. */
    @JvmStatic
    fun encodeCarouselStories(stories: List<NewsStory>, encoder: StringEncoderDecoder, selected: NewsStory): String =
        buildVerticalVideoNavigationArgument(stories, encoder, selected)
}
