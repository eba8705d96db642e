package pagetracking

import analyticsmodel.AnalyticsEvent

/** Stands in for the analytics library's download event, carrying its event model. */
data class DownloadEvent(val event: AnalyticsEvent)
