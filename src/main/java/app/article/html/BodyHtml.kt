package app.article.html

import android.content.Context

/**
 * A body paragraph's HTML as the article shows it: a link whose address contains one of [linksToAvoid] keeps its text
 * but is no longer a link ([context] is the screen's, for the caller's resources).
 */
fun formatBodyHtml(content: String, context: Context, linksToAvoid: List<*>): String {
    val avoided = linksToAvoid.mapNotNull { it?.toString()?.takeIf(String::isNotBlank) }
    if (avoided.isEmpty()) return content
    return Regex("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", RegexOption.DOT_MATCHES_ALL).replace(content) { link ->
        if (avoided.any { link.groupValues[1].contains(it) }) link.groupValues[2] else link.value
    }
}
