package audioanalytics

import android.app.Application
import audio.AudioAnalyticsTracker
import tracking.TrackingContextV2

/** The podcasts' tracker of the app: each audio event kept and handed on to the analytics tracking context. */
class AudioAnalyticsTrackerImpl(app: Application, private val trackingContextV2: TrackingContextV2) : AudioAnalyticsTracker() {
    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        super.trackEvent(name, properties)
        trackingContextV2.trackEvent(name, properties)
    }
}
