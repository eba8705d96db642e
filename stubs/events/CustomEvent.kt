package events

import trackingdata.TrackingData

/** Stands in for the analytics library's custom (click) event, carrying its tracking data. */
data class CustomEvent(val data: TrackingData)
