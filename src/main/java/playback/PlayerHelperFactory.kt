/*
 * Builds a PlayerHelper for one player view. It hands the helper the catalogue, the views, the
 * preferences and tracker, the playback control, and the close, settings, like, unlike,
 * comment-count and comments callbacks, in the order the helper's constructor takes them.
 */
package playback

import android.view.View
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.sylavel.videos.ui.models.ClosedCaptionTextLanguage
import com.sylavel.videos.ui.models.VideoMetadata
import com.sylavel.videos.util.FromScreen
import preferences.VideoPreferenceManager
import tracking.PlaybackControl
import tracking.VideoCommentsHelper
import tracking.VideoEventTracker

/** Builds the helper that drives one player view and its controls. */
object PlayerHelperFactory {
    /**
     * Each call returns a new helper. Its constructor sets the overlay's click listeners at once,
     * replacing any that an earlier helper set on the same overlay, and adds an error listener to
     * the view's event emitter.
     */
    fun build(
        brightcove: BrightcoveAccount,
        videoView: BaseVideoView,
        overlayView: View,
        articleLayout: View?,
        cardControlLayout: View?,
        videoPreferenceManager: VideoPreferenceManager,
        videoTracker: VideoEventTracker,
        isVerticalVideo: Boolean,
        onCloseClick: () -> Unit,
        onSettingClicked: (Video, ClosedCaptionTextLanguage) -> Unit,
        onCtaLinkClick: (Video) -> Unit,
        fromScreen: FromScreen,
        playerListener: Any?,
        playbackControl: PlaybackControl,
        videoCommentsHelper: VideoCommentsHelper,
        onUserLikedVideoClick: ((VideoMetadata?) -> Unit)?,
        onUserUnlikeVideoClick: ((VideoMetadata?) -> Unit)?,
        onUserLikedVideoIds: ((MutableList<String>, Int?) -> Unit)?,
        onFetchCommentsCount: ((VideoMetadata?) -> Unit)?,
        onCommentsButtonClicked: ((VideoMetadata?) -> Unit)?,
    ): PlayerHelper = PlayerHelper(
        brightcove, videoView, overlayView, videoPreferenceManager, videoTracker, onCloseClick,
        onSettingClicked, playbackControl, onUserLikedVideoClick, onUserUnlikeVideoClick,
        onFetchCommentsCount, onCommentsButtonClicked
    )
}
