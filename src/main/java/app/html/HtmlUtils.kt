package app.html

import org.jsoup.Jsoup

/** What a paragraph of a story's body holds: a quote, a button link or a key line. */
object HtmlUtils {
    /** The text of the paragraph's block quote, or null when it holds none (tweets and posts are embeds, not quotes). */
    @JvmStatic
    fun extractBlockQuote(html: String): String? {
        val quote = Jsoup.parse(html).selectFirst("blockquote") ?: return null
        if (quote.className().contains("twitter") || quote.className().contains("instagram")) return null
        return quote.text()
    }

    /** Whether the paragraph is a link styled as a button. */
    @JvmStatic
    fun isButton(html: String): Boolean =
        Jsoup.parse(html).select("a[href]").any { it.className().contains("button", ignoreCase = true) || it.className().contains("btn", ignoreCase = true) }

    /** Whether the paragraph is a key line (a rule between the story's parts). */
    @JvmStatic
    fun isKeyLine(html: String): Boolean {
        val body = Jsoup.parse(html).body()
        return body.select("hr").isNotEmpty() && body.text().isBlank() || body.select(".keyline, .key-line").isNotEmpty()
    }
}
