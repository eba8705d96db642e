package longform

import com.sylavel.api.content.model.NewsStory

/** Decides, from its keywords, whether a story is a long-form piece shown as its web page. */
object KeywordMatcher {
    /** Whether any of [keywords] stands among the story's comma-separated keywords. */
    @JvmStatic
    fun matches(story: NewsStory, keywords: List<*>?): Boolean {
        val own = story.keywords?.split(',')?.map { it.trim().lowercase() }.orEmpty()
        return keywords.orEmpty().any { it is String && it.trim().lowercase() in own }
    }

    /** A story the editors marked long-form. */
    @JvmStatic
    fun isLongForm(story: NewsStory): Boolean = matches(story, listOf("longform", "long-form"))
}
