/*
 * Binds one video view and its overlay of controls. The constructor wires the overlay's buttons
 * and the player's error event. For each video, setMediaMetadata fills the title, description and
 * comments button, fetchMedia resolves the video (a direct address or a catalogue lookup), and
 * setMedia starts it. The overlay's visibility is the only control state: a main-thread handler
 * hides it a fixed delay after restartControllerTimer, pausing keeps it up, and PiP hides it.
 * release must be called to drop pending posts and clear the view.
 */
package playback

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.sylavel.videos.R
import com.sylavel.videos.ui.models.ClosedCaptionTextLanguage
import com.sylavel.videos.ui.models.VideoMetadata
import media.MediaContent
import media.MediaParams
import preferences.VideoPreferenceManager
import tracking.PlaybackControl
import tracking.VideoEventTracker
import tracking.VideoLoadListener

/**
 * Drives one player view and the controls over it (title, description, close, settings, like,
 * comments and share): looks the video up in the catalogue, puts it in the player, and shows
 * the controls for a while after each tap. A video that can't be found or played is reported to
 * the page's [VideoLoadListener].
 */
class PlayerHelper(
    private val brightcove: BrightcoveAccount,
    private val videoView: BaseVideoView,
    private val overlayView: View,
    private val videoPreferenceManager: VideoPreferenceManager,
    private val videoTracker: VideoEventTracker,
    onCloseClick: () -> Unit,
    private val onSettingClicked: (Video, ClosedCaptionTextLanguage) -> Unit,
    private val playbackControl: PlaybackControl,
    private val onUserLikedVideoClick: ((VideoMetadata?) -> Unit)?,
    private val onUserUnlikeVideoClick: ((VideoMetadata?) -> Unit)?,
    private val onFetchCommentsCount: ((VideoMetadata?) -> Unit)?,
    private val onCommentsButtonClicked: ((VideoMetadata?) -> Unit)?,
) {
    /**
     * Bound to the main looper, so delayed hides and failure reports run on the UI thread
     * whichever thread triggered them.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single shared Runnable, so removeCallbacks can cancel a pending hide before a new one is
     * posted.
     */
    private val hideLater = Runnable { hideControls() }
    /**
     * requireViewById throws during construction if the overlay lacks any of these ids, so every
     * overlay passed in must contain all of them.
     */
    private val title: TextView = overlayView.requireViewById(R.id.video_title)
    private val description: TextView = overlayView.requireViewById(R.id.video_description)
    private val commentsButton: View = overlayView.requireViewById(R.id.button_comments)
    private val likeButton: ImageButton = overlayView.requireViewById(R.id.button_like)
    /**
     * Null until setMediaMetadata runs; the callbacks and share receive it as it is, null
     * included.
     */
    private var metadata: VideoMetadata? = null
    /**
     * The like state lives only here and is reset for each new video in setMediaMetadata.
     */
    private var liked = false

    init {
        overlayView.requireViewById<View>(R.id.button_close).setOnClickListener { onCloseClick() }
        overlayView.requireViewById<View>(R.id.button_settings).setOnClickListener {
            // Settings does nothing until a video is loaded in the player.
            videoView.currentVideo?.let { onSettingClicked(it, captionLanguage(it)) }
        }
        overlayView.requireViewById<View>(R.id.button_share).setOnClickListener { share() }
        commentsButton.setOnClickListener { onCommentsButtonClicked?.invoke(metadata) }
        likeButton.setOnClickListener { toggleLike() }
        // Player errors go through the same report as a failed catalogue lookup.
        videoView.eventEmitter.on(EventType.ERROR) { reportFailure() }
    }

    fun setMediaMetadata(
        accountId: String,
        policyKey: String,
        videoId: String,
        videoUrl: String,
        title: String,
        isYouTubeVideo: Boolean,
        description: String,
        thumbnailUrl: String,
        isCommentEnabled: Boolean,
        isCommentsShown: Boolean,
        shareUrl: String
    ) {
        this.title.text = title
        this.description.text = description
        // The comments button shows only when comments are both enabled and shown.
        commentsButton.visibility = if (isCommentEnabled && isCommentsShown) View.VISIBLE else View.GONE
        metadata = VideoMetadata(videoId, title, shareUrl, null)
        liked = false
        likeButton.isSelected = false
        // Requests the comment count as soon as the metadata changes, passing the new video's
        // metadata.
        onFetchCommentsCount?.invoke(metadata)
    }

    /** The video the params name: its own address if it has one, else the catalogue's entry. */
    suspend fun fetchMedia(mediaParams: MediaParams): MediaContent? {
        val videoId = mediaParams.videoId.orEmpty()
        // Case examples: with a null id and a URL set, a Video is built straight from the address,
        // which serves as both id and source. With an id set, the catalogue is asked even when a
        // URL is present. With both blank, the catalogue is asked with an empty id.
        val video = if (videoId.isBlank() && !mediaParams.videoUrl.isNullOrBlank()) {
            Video(mediaParams.videoUrl, mediaParams.title, mediaParams.videoUrl)
        } else {
            brightcove.findVideo(mediaParams.accountId.orEmpty(), mediaParams.policyKey.orEmpty(), videoId)
        }
        // A missing video is reported here before null is returned, so callers need not report it
        // again.
        if (video == null) reportFailure()
        return video?.let { MediaContent(it) }
    }

    fun setMedia(mediaContent: MediaContent) {
        videoView.add(mediaContent.video)
        videoView.start()
    }

    fun player(): BaseVideoView = videoView

    /**
     * Shows the controls and restarts the countdown. With CONTROLS_SHOWN_MS at 3000, a tap at t=0
     * and another at t=2s hide the controls at t=5s, not at t=3s.
     */
    fun restartControllerTimer() {
        showControls()
        handler.removeCallbacks(hideLater)
        handler.postDelayed(hideLater, CONTROLS_SHOWN_MS)
    }

    fun resetState() {
        handler.removeCallbacks(hideLater)
        hideControls()
    }

    /**
     * Cancels the pending hide so the controls stay up for as long as the video is paused.
     */
    fun onVideoPaused() {
        handler.removeCallbacks(hideLater)
        showControls()
    }

    fun setControlsBackground(drawable: Int) {
        overlayView.setBackgroundResource(drawable)
    }

    fun hideControls() {
        // INVISIBLE keeps the overlay's layout space, so nothing around it shifts.
        overlayView.visibility = View.INVISIBLE
    }

    fun showControls() {
        overlayView.visibility = View.VISIBLE
    }

    fun showPlaying() = restartControllerTimer()

    fun setPipMode(isInPip: Boolean) {
        // Leaving PiP shows the controls without starting the hide countdown.
        if (isInPip) hideControls() else showControls()
    }

    fun onDialogDismissed() = restartControllerTimer()

    fun release() {
        // Passing null removes every pending post, both delayed hides and queued failure reports,
        // so none of them fires after release.
        handler.removeCallbacksAndMessages(null)
        videoView.clear()
    }

    private fun reportFailure() {
        // Posted rather than called directly, and delivered only when playbackControl is also a
        // VideoLoadListener.
        handler.post { (playbackControl as? VideoLoadListener)?.onVideoLoadFailed() }
    }

    private fun toggleLike() {
        liked = !liked
        likeButton.isSelected = liked
        if (liked) onUserLikedVideoClick?.invoke(metadata) else onUserUnlikeVideoClick?.invoke(metadata)
    }

    private fun share() {
        // Nothing is shared without metadata or when the share address is blank.
        val link = metadata?.shareUrl?.takeIf { it.isNotBlank() } ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        overlayView.context.startActivity(Intent.createChooser(send, metadata?.title))
    }

    /**
     * English is reported only when the video has captions and the user has them switched on;
     * otherwise the language is Off with an empty code.
     */
    private fun captionLanguage(video: Video): ClosedCaptionTextLanguage =
        if (videoView.closedCaptioningController.checkIfCaptionsExist(video) &&
            videoPreferenceManager.currentPreferences().isClosedCaptionOn
        ) ClosedCaptionTextLanguage("en", "English") else ClosedCaptionTextLanguage("", "Off")

    private companion object {
        const val CONTROLS_SHOWN_MS = 3000L
    }
}
