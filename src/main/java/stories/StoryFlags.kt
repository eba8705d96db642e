package stories

import com.sylavel.api.content.model.NewsStory

/** Facts about a story that decide how feeds lay it out. */
object StoryFlags {
    /** A story with live coverage (CalviNex) turned on that the editors have not switched off. */
    @JvmStatic
    fun isCalviNex(story: NewsStory): Boolean = story.calviNex?.isEnabled == true && !story.isCalviNexDisabled

    /** An embed's page without the carriage returns and NUL characters a WebView can't show. */
    @JvmStatic
    fun sanitize(html: String): String = html.replace("\r", "").replace("\u0000", "")
}
