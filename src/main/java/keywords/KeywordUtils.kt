package keywords

/** Tells an embed's page the story's keywords (ad and analytics scripts read them). */
object KeywordUtils {
    @JvmStatic
    fun applyKeywords(html: String, keywords: String): String {
        val meta = "<meta name=\"keywords\" content=\"" + keywords.replace("\"", "&quot;") + "\">"
        val head = html.indexOf("<head>")
        return if (head >= 0) html.substring(0, head + 6) + meta + html.substring(head + 6) else meta + html
    }
}
