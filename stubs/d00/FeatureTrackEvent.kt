package d00

import g00.TrackingEvent

/** Stands in for the analytics library's feature-click event. */
data class FeatureTrackEvent(val event: TrackingEvent)
