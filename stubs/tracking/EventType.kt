package tracking

/** Stands in for the analytics library's event types: what kind of view or event is reported. */
enum class EventType(val value: String) {
    ARTICLE_PAGE_VIEW("article page view"),
    BREACH_PAGE_VIEW("breach page view"),
    CUSTOM_PAGE_VIEW("custom page view"),
    MOBILE_PAGE_VIEW("mobile page view"),
}
