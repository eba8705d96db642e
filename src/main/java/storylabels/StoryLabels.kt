package storylabels

import article.ArticleSourceResult
import com.sylavel.api.content.model.NewsStory

/** What a story shows of where it comes from. */
object StoryLabels {

    /**
     * The story's source (its credited source, else its original one, if any) as its author block
     * shows it, with its byline; null when the source is among the excluded ones.
     */
    @JvmStatic
    fun resolveSource(story: NewsStory, excludedSources: List<*>): ArticleSourceResult? {
        val source = story.credited_source?.takeIf { it.isNotBlank() } ?: story.originalSource?.takeIf { it.isNotBlank() }
        if (source != null && excludedSources.any { (it as? String).equals(source, ignoreCase = true) }) return null
        return ArticleSourceResult(title = source, byline = story.byline, label = source, isBylineVisible = story.byline != null)
    }

    /** A story that leads with its video shows no primary picture. */
    @JvmStatic
    fun hidesPrimaryImage(story: NewsStory): Boolean = story.primaryVideo != null

    /** A story with a substitute picture shows that in place of its primary one. */
    @JvmStatic
    fun overridesPrimaryImage(story: NewsStory): Boolean = story.substituteImage != null

    /** The label a hero block shows under its headline: the story's byline. */
    @JvmStatic
    fun getLabel(story: NewsStory): String? = story.byline
}
