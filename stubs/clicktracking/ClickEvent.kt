package clicktracking

import analyticsmodel.AnalyticsEvent

/** Stands in for the analytics library's click event, carrying its event model. */
data class ClickEvent(val event: AnalyticsEvent)
