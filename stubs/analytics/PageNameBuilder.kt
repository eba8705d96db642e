package analytics

/** Stands in for the analytics library's page-name builder: the parts of a page's name joined by "|". */
object PageNameBuilder {
    fun buildPageName(prefix: String, pagePath: String, page: String): String = listOf(prefix, pagePath, page).joinToString("|")

    /** A story's kind and features: its content type, then video, embed, comments and aisummary where it has them, by "+". */
    fun parentName(contentType: String, containsVideo: Boolean, hasEmbed: Boolean, commentsAllowed: Boolean, hasKeySummary: Boolean = false): String =
        (listOf(contentType.lowercase()) + listOf("video" to containsVideo, "embed" to hasEmbed, "comments" to commentsAllowed,
            "aisummary" to hasKeySummary).filter { it.second }.map { it.first }).joinToString("+")

    /** A story's page: prefix|route's levels|parent name|title. */
    fun pageName(prefix: String, route: String?, contentType: String, containsVideo: Boolean, hasEmbed: Boolean, commentsAllowed: Boolean,
                 title: String, hasKeySummary: Boolean = false): String =
        (listOf(prefix) + route.orEmpty().trim('/').split('/').filter { it.isNotEmpty() } +
            parentName(contentType, containsVideo, hasEmbed, commentsAllowed, hasKeySummary) + title).joinToString("|")

    /** The [index]th level of [route] ("" past its last). */
    fun routeSegment(route: String, index: Int): String = route.trim('/').split('/').getOrElse(index) { "" }

    /** [pageName] as compiled callers call it with defaults: bit 128 of [mask] leaves out the key summary. */
    @JvmStatic
    fun pageNameDefault(builder: PageNameBuilder, prefix: String, route: String?, contentType: String, containsVideo: Boolean, hasEmbed: Boolean,
                        commentsAllowed: Boolean, title: String, hasKeySummary: Boolean, mask: Int, marker: Any?): String =
        builder.pageName(prefix, route, contentType, containsVideo, hasEmbed, commentsAllowed, title, mask and 128 == 0 && hasKeySummary)

    /** [parentName] as compiled callers call it with defaults: bit 16 of [mask] leaves out the key summary. */
    @JvmStatic
    fun parentNameDefault(builder: PageNameBuilder, contentType: String, containsVideo: Boolean, hasEmbed: Boolean, commentsAllowed: Boolean,
                          hasKeySummary: Boolean, mask: Int, marker: Any?): String =
        builder.parentName(contentType, containsVideo, hasEmbed, commentsAllowed, mask and 16 == 0 && hasKeySummary)
}
