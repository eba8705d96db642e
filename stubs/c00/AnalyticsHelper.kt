package c00

/** Stands in for the analytics library's name builder: page names and feature labels as "app:section:type". */
object AnalyticsHelper {
    fun buildPageName(appName: String, section: String, contentType: String): String =
        listOf(appName, section, contentType).joinToString(":")

    fun buildFeatureLabel(appName: String, section: String, contentType: String): String =
        buildPageName(appName, section, contentType)
}
