package analyticsmodel

/** Stands in for the analytics library's event model: the values of one page view or event. */
data class AnalyticsEvent(
    val siteName: String? = null,
    val pageTitle: String? = null,
    val pageName: String? = null,
    val sectionName: String? = null,
    val platform: String? = null,
    val siteSection: String? = null,
    val eventType: String? = null,
    val eventName: String? = null,
    val referenceName: String? = null,
    val contentSource: String? = null,
)
