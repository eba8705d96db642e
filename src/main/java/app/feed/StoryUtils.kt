package app.feed

import com.sylavel.api.content.model.NewsStory

/** Helpers on the feed's stories. */
object StoryUtils {

    /** The id analytics and the match centre know a story by. */
    @JvmStatic
    fun getStoryId(story: NewsStory): String? = story.id
}
