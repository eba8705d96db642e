package app.tracking.data

/** Stands in for the analytics library's custom event data: the page and the event a click was tracked on. */
@Suppress("PropertyName")
data class CustomEventData(
    val event_name: String? = null,
    val page_type: String? = null,
    val page_authz: String? = null,
    val page_name: String? = null,
    val slug: String? = null,
    val category: String? = null,
    val event_label: String? = null,
    val event_action: String? = null,
    val page_template: String? = null,
)
