package trackinghelper

import tracking.TrackingContextV2

/** Sends the app's tracking through the analytics tracking context. */
class TrackingHelper(private val trackingContext: TrackingContextV2)
