package player

import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import com.brightcove.player.view.BaseVideoView
import playback.BrightcoveAccount
import preferences.VideoPreferenceManager
import tracking.VideoEventTracker

/** Stands in for the video SDK's factory of inline playback helpers (see [VideoPlaybackHelper]). */
object PlayerHelperFactory {
    fun create(
        brightcove: BrightcoveAccount,
        videoView: BaseVideoView,
        overlayView: View,
        articleLayout: View?,
        cardControlLayout: View?,
        videoPreferenceManager: VideoPreferenceManager,
        videoEventTracker: VideoEventTracker,
        aspectRatioFrameLayout: AspectRatioFrameLayout?
    ): VideoPlaybackHelper = VideoPlaybackHelper(
        brightcove, videoView, overlayView, videoPreferenceManager, videoEventTracker, aspectRatioFrameLayout
    )
}
