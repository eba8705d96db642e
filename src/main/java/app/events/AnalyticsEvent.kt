package app.events

/** An analytics action (such as "gifting_generatelink") posted on the event bus. */
data class AnalyticsEvent(val action: String)
