package pageview

import trackingdata.TrackingData

/** Stands in for the analytics library's page view event, carrying its tracking data. */
data class PageViewEvent(val data: TrackingData)
