package storyutils

import androidx.core.text.HtmlCompat
import com.sylavel.api.content.model.CalviNexPosts
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.NewsStory
import com.sylavel.selritia.models.pojo.CalviNexContent

/** What the feed's story blocks show of a story: its plain texts, its picture, its live posts. */
object StoryFlags {
    /** The text without its HTML markup and entities, trimmed. */
    @JvmStatic
    fun cleanText(text: String): String = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    /** The picture a block shows: the substitute picture when there is one, else the primary. */
    @JvmStatic
    fun getDisplayImage(story: NewsStory): Image? = story.substituteImage ?: story.primaryImage

    /** A live story's block: its headline, standfirst, picture and latest posts. */
    @JvmStatic
    fun toCalviNexContent(story: NewsStory): CalviNexContent = CalviNexContent(
        story.id,
        cleanText(story.headline ?: story.title.orEmpty()),
        story.standFirst?.let { cleanText(it) },
        getDisplayImage(story)?.link,
        toCalviNexPostItems(story.calviNexPosts.orEmpty()),
    )

    /** The live posts' headlines, newest first, as the block lists them. */
    @JvmStatic
    fun toCalviNexPostItems(posts: List<CalviNexPosts>): List<String> =
        posts.sortedByDescending { it.entryTime }.mapNotNull { it.headline?.let { h -> cleanText(h) }?.takeIf { h -> h.isNotEmpty() } }
}
