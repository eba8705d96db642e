package util

import android.content.Context

/** Prepares the HTML of a story's body blocks for the article's text rows. */
object HtmlUtils {
    private val QUOTE = Regex("<blockquote[^>]*>(.*?)</blockquote>", setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE))

    /** The block's text without its quotes, then each quote's inner HTML, in order. */
    @JvmStatic
    fun splitBody(html: String?): MutableList<String> {
        val body = html.orEmpty()
        val parts = mutableListOf(QUOTE.replace(body, "").trim())
        QUOTE.findAll(body).forEach { parts.add(it.groupValues[1].trim()) }
        return parts
    }

    /** The block's HTML with empty paragraphs dropped and protocol-relative addresses made https. */
    @JvmStatic
    fun prepareHtml(html: String, context: Context?, testingMode: Int): String =
        html.replace(Regex("<p>\\s*</p>"), "").replace("=\"//", "=\"https://")

    @JvmStatic
    fun wrapWithHead(head: String, body: String): String = "<html><head>$head</head><body>$body</body></html>"
}
