package pageview

/** Stands in for the analytics library's event names. */
enum class EventName(val value: String) {
    CUSTOM_PAGE_VIEW("custom page view")
}
