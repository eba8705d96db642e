package app.events

import app.eventmodels.CustomEvent

/** Stands in for the analytics library's tracking event that carries a custom event to the tracking context. */
data class TrackingEvent(val event: CustomEvent)
