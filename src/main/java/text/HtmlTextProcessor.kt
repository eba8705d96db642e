package text

import android.content.Context

/** Final touches to an article's text before it is shown. */
object HtmlTextProcessor {
    private val LINK = Regex("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE))

    /** The body's HTML with the links to [linksToAvoid] (the app config's list) turned into plain text. */
    @JvmStatic
    fun processBody(html: String, context: Context, linksToAvoid: List<*>?): String {
        val avoid = linksToAvoid.orEmpty().filterIsInstance<String>()
        if (avoid.isEmpty()) return html
        return LINK.replace(html) { match -> if (avoid.any { it in match.groupValues[1] }) match.groupValues[2] else match.value }
    }

    /** The standfirst in bold, as the article opens with it. */
    @JvmStatic
    fun processStandfirst(html: String, context: Context): String = "<b>" + html.trim() + "</b>"
}
