package storyutils

import androidx.core.text.HtmlCompat

/** Text of a story as the article shows it. */
object StoryMapper {
    /** The text with its HTML markup and entities resolved to plain text, trimmed. */
    @JvmStatic
    fun formatText(text: String): String =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    /** Whether a body row is set in bold as a whole: its text opens with a <b> or <strong> tag. */
    @JvmStatic
    fun isBold(text: String): Boolean = text.trimStart().let { it.startsWith("<b>") || it.startsWith("<strong>") }
}
