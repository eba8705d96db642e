package pagetracking

import analyticsmodel.AnalyticsEvent

/** Stands in for the analytics library's page view event (of the event model), carrying its values. */
data class PageViewEvent(val event: AnalyticsEvent)
