package trackersimpl

import android.app.Application
import tracking.TrackingContextV2
import tracking.VideoEventTracker

/** The video players' tracker of the app: the video events to the analytics tracking context. */
class VideoEventTrackerImpl(app: Application, trackingContextV2: TrackingContextV2) : VideoEventTracker(trackingContextV2)
