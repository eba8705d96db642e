package app.feed

import android.content.Context
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory
import com.sylavel.videos.util.StringEncoderDecoder
import videonavigation.buildVerticalVideoNavigationArgument

/** Helpers on the feed's stories. */
object StoryUtils {

    /** The id analytics and the match centre know a story by. */
    @JvmStatic
    fun getStoryId(story: NewsStory): String? = story.id

    /** A section's contents as the pager shows them: each story once, at its first place. */
    @JvmStatic
    fun prepareContent(context: Context, contents: List<Content>): List<Content> = contents.distinctBy { it.id ?: it }

    /** The video list's encoded arguments for a carousel's videos, opening at [selected]. */
    @JvmStatic
    fun encodeCarouselStories(stories: List<NewsStory>, encoder: StringEncoderDecoder, selected: NewsStory): String =
        buildVerticalVideoNavigationArgument(stories, encoder, selected)
}
