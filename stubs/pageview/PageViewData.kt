package pageview

/** Stands in for the analytics library's page view record. */
data class PageViewData(
    val eventType: String? = null,
    val dynamicPageName: String? = null,
    val pageName: String? = null,
    val url: String? = null,
    val eventName: String? = null,
    val storyId: String? = null,
    val contentSource: String? = null
)
