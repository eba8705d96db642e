package tracking

/** Stands in for the analytics library's page-view types: a page view or a custom event. */
enum class PageViewType(val value: String) {
    MOBILE_PAGE_VIEW("mobile page view"),
    MOBILE_CUSTOM_EVENT("mobile custom event"),
}
