package trackingdata

/**
 * Stands in for the analytics library's tracking data: the values of one page view or event,
 * as the app's callers fill them.
 */
data class TrackingData(
    val eventName: String? = null,
    val eventType: String? = null,
    val pageViewType: String? = null,
    val pageName: String? = null,
    val section: String? = null,
    val label: String? = null,
    val clickType: String? = null,
    val url: String? = null,
    val canonicalUrl: String? = null,
    val sessionId: String? = null,
    val pageType: String? = null,
    val screenName: String? = null,
    val streamType: String? = null,
    val omConfig: Map<String, String>? = null
)
