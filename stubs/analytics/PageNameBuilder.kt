package analytics

/** Stands in for the analytics library's page-name builder: the prefix, path and page joined by "|". */
object PageNameBuilder {
    fun buildPageName(prefix: String, pagePath: String, page: String): String = listOf(prefix, pagePath, page).joinToString("|")
}
