package analytics

/** The page address analytics reports: the site's prefix, the section and the page, joined by ':'. */
object UrlBuilder {
    @JvmStatic
    fun buildUrl(prefix: String, section: String?, page: String): String =
        listOfNotNull(prefix, section?.lowercase(), page).joinToString(":")
}
