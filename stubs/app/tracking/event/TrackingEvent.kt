package app.tracking.event

import app.tracking.data.CustomEventData

/** Stands in for the analytics library's tracking event that carries custom event data to the tracking context. */
data class TrackingEvent(val data: CustomEventData)
