package d00

import g00.TrackingEvent

/** Stands in for the analytics library's click event. */
data class ClickTrackEvent(val event: TrackingEvent)
