package tracking

import analytics.SessionTracker
import events.CustomEvent
import media.MediaParams
import trackingdata.TrackingData

/** Reports what happens in a video player (plays, caption state) to the analytics services. */
open class VideoEventTracker(private val trackingContext: TrackingContextV2) {

    fun trackPlay(mediaParams: MediaParams?) = track(mediaParams, "video play")

    fun trackClosedCaption(mediaParams: MediaParams?, status: String) = track(mediaParams, status)

    fun trackMute(mediaParams: MediaParams?) = track(mediaParams, "mute")

    fun trackUnmute(mediaParams: MediaParams?) = track(mediaParams, "unmute")

    fun trackCaptionOn(mediaParams: MediaParams?) = track(mediaParams, "closed caption on")

    fun trackCaptionOff(mediaParams: MediaParams?) = track(mediaParams, "closed caption off")

    fun trackSettingsClosed(mediaParams: MediaParams?) = track(mediaParams, "settings closed")

    private fun track(mediaParams: MediaParams?, label: String) {
        trackingContext.trackEvent(
            CustomEvent(
                TrackingData(
                    eventName = "video",
                    pageViewType = PageViewType.MOBILE_CUSTOM_EVENT.value,
                    pageName = mediaParams?.title,
                    label = label,
                    url = mediaParams?.shareUrl,
                    sessionId = SessionTracker.id()
                )
            )
        )
    }
}
