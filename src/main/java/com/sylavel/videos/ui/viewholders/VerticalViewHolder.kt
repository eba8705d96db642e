/*
 * Drives one vertical video item in a scrolling list. It wires a Brightcove video view to a player
 * helper, mirrors player events onto a play/pause button and a progress bar, and loads and starts
 * media when asked. loadMedia fetches content in a coroutine and publishes it to a state flow.
 * resumePlay collects that flow and hands content to the helper only while the player is idle and
 * the holder is flagged visible, so setViewHolderVisible(true) must be called before the collector
 * starts or before the next emission. cleanup clears that state, and onVideoLoadFailed offers a
 * retry that reruns loadMedia with the last saved MediaParams.
 */
package com.sylavel.videos.ui.viewholders

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import androidx.media3.ui.AspectRatioFrameLayout
import com.sylavel.videos.R
import com.sylavel.videos.ui.dialog.CustomToast
import com.sylavel.videos.ui.dialog.VideoLoadFailureDialog
import com.sylavel.videos.ui.models.ClosedCaptionTextLanguage
import com.sylavel.videos.ui.models.VideoMetadata
import com.sylavel.videos.util.AudioFocusManager
import com.sylavel.videos.util.FromScreen
import com.sylavel.videos.util.ImageUtils
import com.sylavel.videos.util.NetworkHealthMonitor
import com.sylavel.videos.util.PlayerUtils
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import playback.BrightcoveAccount
import playback.BrightcoveConfig
import playback.PlayerHelperFactory
import tracking.PipControl
import tracking.PlaybackControl
import tracking.VideoCommentsHelper
import tracking.VideoEventTracker
import tracking.VideoLoadListener
import media.MediaContent
import media.MediaParams
import preferences.VideoPreferenceManager
import timber.log.Timber

/**
 * The callbacks are not used here directly but passed into the player helper; onCloseClick is also
 * called from the failure dialog's close button. Implementing PlaybackControl lets the helper call
 * back into this holder, because the holder passes itself as playbackControl.
 */
class VerticalViewHolder(
    view: View,
    defaultBrightcoveConfig: BrightcoveConfig,
    brightcove: BrightcoveAccount,
    val coroutineScope: CoroutineScope,
    videoPreferenceManager: VideoPreferenceManager,
    val videoEventTracker: VideoEventTracker,
    val onCloseClick: (() -> Unit),
    val onSettingClicked: ((Video, ClosedCaptionTextLanguage) -> Unit),
    val onCtaLinkClick: ((Video) -> Unit),
    val isDTTVVideo: Boolean,
    val fromScreen: FromScreen,
    val videoCommentsHelper: VideoCommentsHelper,
    val onUserLikedVideoClick: ((VideoMetadata?) -> Unit)?,
    val onUserUnlikeVideoClick: ((VideoMetadata?) -> Unit)?,
    val onUserLikedVideoIds: ((MutableList<String>, Int?) -> Unit)?,
    val onFetchCommentsCount: ((VideoMetadata?) -> Unit)?,
    val onCommentsButtonClicked: ((VideoMetadata?) -> Unit)? = null,
) :
    VideoViewHolder(view), VideoLoadListener, PlaybackControl, PipControl {
    /**
     * requireViewById throws if the inflated layout lacks any of these ids, so a layout without
     * them fails at construction.
     */
    private val aspectRatioFrameLayout: AspectRatioFrameLayout =
        view.requireViewById(R.id.aspect_ration_framelayout)
    private val buttonPlay: ImageButton = view.requireViewById(R.id.button_play)
    private val videoView: BaseVideoView = view.requireViewById(R.id.vertical_video_view)
    private val overlayView: View = view.requireViewById(R.id.overlay_view)
    private val progressBar: ProgressBar = view.requireViewById(R.id.progress_bar)
    /**
     * Null means nothing is loaded yet or cleanup has cleared it. Being a StateFlow, assigning a
     * value equal to the current one does not wake collectors, so re-emitting identical content
     * does not restart playback.
     */
    private val _videoMedia = MutableStateFlow<MediaContent?>(null)
    private val videoMedia = _videoMedia.asStateFlow()
    private var loadMediaJob: Job? = null
    private var resumePlayJob: Job? = null

    /**
     * Built for vertical playback with no article or card layouts; the helper owns controls,
     * metadata, and like/comment callbacks.
     */
    private val helper = PlayerHelperFactory.build(
        brightcove = brightcove,
        videoView = videoView,
        overlayView = overlayView,
        articleLayout = null,
        cardControlLayout = null,
        videoPreferenceManager = videoPreferenceManager,
        videoTracker = videoEventTracker,
        isVerticalVideo = true,
        onCloseClick = onCloseClick,
        onSettingClicked = onSettingClicked,
        onCtaLinkClick = onCtaLinkClick,
        fromScreen = fromScreen,
        playerListener = null,
        playbackControl = this,
        videoCommentsHelper = videoCommentsHelper,
        onUserLikedVideoClick = onUserLikedVideoClick,
        onUserUnlikeVideoClick = onUserUnlikeVideoClick,
        onUserLikedVideoIds = onUserLikedVideoIds,
        onFetchCommentsCount = onFetchCommentsCount,
        onCommentsButtonClicked = onCommentsButtonClicked,
    )
    /**
     * Kept so a second failure while the dialog is still showing does not open another one.
     */
    private var videoLoadFailureDialog: VideoLoadFailureDialog? = null

    private var mediaParams: MediaParams? = null
    private var isUserScrolledAction: Boolean = false
    /**
     * Reset only in cleanup, so the live-blog connecting toast appears at most once between
     * cleanups.
     */
    private var hasShownToastForThisVideo = false
    private var isViewHolderVisible = false
    /**
     * Reading this before assignment throws. It is assigned later in init than the listeners are
     * registered, but those listeners read it only when ad events fire.
     */
    private var isTablet by Delegates.notNull<Boolean>()
    private var networkHealthMonitor: NetworkHealthMonitor? = null
    private var audioFocusManager: AudioFocusManager? = null

    /**
     * Event listeners, the network monitor and the audio focus request are all set up once per
     * holder at construction, not per video.
     */
    init {
        PlayerUtils.configure(videoView)
        observeVideoEvents()
        setupVideoViewClickListener()
        isTablet = view.context.applicationContext.resources.getBoolean(R.bool.is_tablet)

        // On a poor connection a short toast is shown through the view's context.
        networkHealthMonitor = NetworkHealthMonitor(
            playbackView = videoView,
            onPoorConnection = {
                CustomToast.show(
                    view.context,
                    view.context.getString(R.string.poor_internet_error),
                    Toast.LENGTH_SHORT
                )
            }
        )
        networkHealthMonitor?.start()

        if (audioFocusManager == null) {
            // The cast throws ClassCastException if the layout's video view is not an
            // ExoPlayer-based Brightcove view.
            audioFocusManager =
                AudioFocusManager(view.context, videoView as BrightcoveExoPlayerVideoView)
            audioFocusManager?.requestFocus()
        }
    }

    private fun observeVideoEvents() {
        // Calling start on completion loops the video, and each loop logs whether captions exist
        // for the current video.
        videoView.eventEmitter?.on(EventType.COMPLETED) {
            videoView.start()
            val status = if (videoView.closedCaptioningController.checkIfCaptionsExist(
                    videoView.currentVideo
                )
            ) {
                "closed caption enabled"
            } else {
                "closed caption disabled"
            }
            videoEventTracker.trackClosedCaption(mediaParams, status)
        }
        // Both pause events show the play icon fully opaque and cancel any fade started by a tap,
        // so the button cannot vanish while paused.
        videoView.eventEmitter?.on(EventType.DID_PAUSE) {
            Timber.tag("ViewHolder").d("VideoEvent: didPause")
            buttonPlay.setImageDrawable(
                AppCompatResources.getDrawable(
                    view.context,
                    R.drawable.icon_play
                )
            )
            buttonPlay.animate()?.cancel()
            buttonPlay.alpha = 1f
            buttonPlay.visibility = View.VISIBLE
        }
        videoView.eventEmitter?.on(EventType.PAUSE) {
            buttonPlay.setImageDrawable(
                AppCompatResources.getDrawable(
                    view.context,
                    R.drawable.icon_play
                )
            )
            buttonPlay.animate()?.cancel()
            buttonPlay.alpha = 1f
            buttonPlay.visibility = View.VISIBLE
        }

        // Playing hides the button and spinner and restarts the helper's auto-hide timer for the
        // controls.
        videoView.eventEmitter?.on(EventType.DID_PLAY) {
            buttonPlay.visibility = View.GONE
            showOrHideProgressbar(false)
            helper.restartControllerTimer()
        }

        // The spinner shows on video change and buffering start, and hides on buffer updates and
        // buffering completion.
        videoView.eventEmitter?.on(EventType.WILL_CHANGE_VIDEO) {
            showOrHideProgressbar(true)
        }
        videoView.eventEmitter?.on(EventType.BUFFERED_UPDATE) {
            showOrHideProgressbar(false)
        }

        videoView.eventEmitter?.on(EventType.BUFFERING_STARTED) {
            showOrHideProgressbar(true)
        }
        videoView.eventEmitter?.on(EventType.BUFFERING_COMPLETED) {
            showOrHideProgressbar(false)
        }

        // While an ad runs the content playback is stopped and the button hidden; the play icon is
        // preloaded (smaller on tablets) and the helper state reset.
        videoView.eventEmitter.on(EventType.AD_STARTED) {
            videoView.stopPlayback()
            buttonPlay.animate()?.cancel()
            buttonPlay.alpha = 1f
            buttonPlay.visibility = View.GONE
            buttonPlay.setImageDrawable(
                AppCompatResources.getDrawable(
                    view.context, if (isTablet) R.drawable.ic_play_small else {
                        R.drawable.icon_play
                    }
                )
            )
            helper.resetState()
        }

        // After an ad, playback starts if idle, the pause icon is set, and a play is tracked.
        videoView.eventEmitter.on(EventType.AD_COMPLETED) {
            if (!videoView.isPlaying) {
                videoView.start()
            }
            buttonPlay.setImageDrawable(
                AppCompatResources.getDrawable(
                    view.context,
                    if (isTablet) R.drawable.ic_pause_24dp else {
                        R.drawable.icon_pause
                    }
                )
            )
            videoEventTracker.trackPlay(mediaParams)
            buttonPlay.visibility = View.GONE
            showOrHideProgressbar(false)
            // Runs on coroutineScope's dispatcher; after 200 ms the button is hidden again and
            // start is called a second time.
            coroutineScope.launch {
                delay(200L)
                buttonPlay.visibility = View.GONE
                videoView.start()
            }
        }
    }

    private fun setupVideoViewClickListener() {

        // A tap on the video area only does something while playing. It shows the pause icon,
        // fades it to transparent over 3500 ms, then sets it GONE. Any later pause event cancels
        // the fade.
        aspectRatioFrameLayout.setOnClickListener {
            setViewHolderScrolled(false)

            if (videoView.isPlaying) {
                buttonPlay.animate()?.cancel()
                buttonPlay.alpha = 1f
                buttonPlay.visibility = View.VISIBLE

                buttonPlay.setImageDrawable(
                    AppCompatResources.getDrawable(
                        view.context, if (videoView.isPlaying) {
                            R.drawable.icon_pause
                        } else R.drawable.icon_play
                    )
                )

                buttonPlay.animate()?.alpha(0f)?.setDuration(3500L)
                    ?.withEndAction { buttonPlay.visibility = View.GONE }?.start()
                helper.restartControllerTimer()
            }
        }

        // Handle click to toggle play/pause
        buttonPlay.setOnClickListener {
            if (videoView.isPlaying) {
                buttonPlay.setImageDrawable(
                    AppCompatResources.getDrawable(
                        view.context, R.drawable.icon_play
                    )
                )

                videoView.pause()
                helper.onVideoPaused()

                buttonPlay.animate()?.cancel()
                buttonPlay.alpha = 1f
                buttonPlay.visibility = View.VISIBLE

                helper.setControlsBackground(R.drawable.gradient_black_to_transparent)
            } else {
                helper.setControlsBackground(R.drawable.transparent_bg)
                buttonPlay.setImageDrawable(
                    AppCompatResources.getDrawable(
                        view.context, R.drawable.icon_pause
                    )
                )
                videoView.start()
                buttonPlay.visibility = View.GONE
            }
        }
    }

    /**
     * Besides toggling the spinner, the first time it is shown on the live-blog screen a long
     * connecting toast appears, guarded by hasShownToastForThisVideo.
     */
    private fun showOrHideProgressbar(shouldShow: Boolean) {
        ImageUtils.setViewVisible(
            view = progressBar, visible = shouldShow
        )
        if (shouldShow && fromScreen == FromScreen.LIVE_BLOG && !hasShownToastForThisVideo) {
            CustomToast.show(
                context = view.context,
                message = view.context.getString(R.string.text_connecting_to_live_stream),
                duration = Toast.LENGTH_LONG
            )
            hasShownToastForThisVideo = true
        }
    }

    /**
     * Read by resumePlay on each emission; a holder flagged invisible never gets media set by the
     * collector.
     */
    fun setViewHolderVisible(isViewHolderVisible: Boolean) {
        this.isViewHolderVisible = isViewHolderVisible
    }

    /**
     * Also reset to false whenever the video area is tapped.
     */
    fun setViewHolderScrolled(isUserScrolledAction: Boolean) {
        this.isUserScrolledAction = isUserScrolledAction

    }

    /**
     * Saves params for retry, then in a coroutine sends metadata to the helper, fetches content
     * and publishes it to videoMedia.
     */
    fun loadMedia(mediaParams: MediaParams) {
        this.mediaParams  = mediaParams
        loadMediaJob = coroutineScope.launch {
            helper.setMediaMetadata(
                accountId = mediaParams.accountId ?: "",
                policyKey = mediaParams.policyKey ?: "",
                videoId = mediaParams.videoId ?: "",
                videoUrl = mediaParams.videoUrl ?: "",
                title = mediaParams.title ?: "",
                isYouTubeVideo = mediaParams.videoId?.let {
                    ImageUtils.isValidUrl(
                        it,
                        view.context
                    )
                } ?: false,
                description = mediaParams.description ?: "",
                thumbnailUrl = mediaParams.thumbnailUrl ?: "",
                isCommentEnabled = mediaParams.commentsMetaData?.isCommentAllowed ?: false,
                isCommentsShown = mediaParams.commentsMetaData?.isCommentShown ?: false,
                shareUrl = mediaParams.shareUrl ?: ""
            )
            // Only after this emit can a running resumePlay collector pass the content to the
            // helper.
            val content = helper.fetchMedia(mediaParams)
            _videoMedia.emit(content)
        }
    }

    /**
     * Each call replaces the previous collector with one that runs until coroutineScope is
     * cancelled. It sets the media on every emission where the player is idle, the holder is
     * visible and content is present.
     */
    fun resumePlay() {
        resumePlayJob?.cancel()
        resumePlayJob = coroutineScope.launch {
            videoMedia.collect { mediaContent ->
                if (!helper.player().isPlaying && isViewHolderVisible && mediaContent != null) {
                    helper.setMedia(mediaContent)
                    val status = if (videoView.closedCaptioningController.checkIfCaptionsExist(
                            videoView.currentVideo
                        )
                    ) {
                        "closed caption enabled"
                    } else {
                        "closed caption disabled"
                    }
                    videoEventTracker.trackClosedCaption(mediaParams, status)
                }
            }
        }
    }

    fun hideController() {
        helper.hideControls()
    }

    fun showController() {
        helper.showControls()
    }

    fun stopPlayback() {
        // Stops the helper's player directly without touching button or spinner state; the pause
        // listeners handle any UI change.
        helper.player().stopPlayback()
    }

    /**
     * The job is cancelled before release so a fetch in flight does not emit after release.
     * Clearing the flow stops a later collector from replaying old content, and the toast flag is
     * reset for the next video.
     */
    fun cleanup() {
        cancelLoadMediaJob()
        helper.release()
        _videoMedia.value = null
        hasShownToastForThisVideo = false
    }

    /**
     * Called back by the helper through PlaybackControl to start playback and show its playing
     * state.
     */
    override fun playVideoState() {
        videoView.start()
        helper.showPlaying()
    }

    /**
     * Picture-in-picture entry and exit pair the player call with the helper's mode flag.
     */
    override fun pausePipVideo() {
        videoView.pause()
        helper.setPipMode(false)
    }

    override fun playPipVideo() {
        videoView.start()
        helper.setPipMode(true)
    }

    override fun visibleControlsInRotate() {
        // After rotation the helper restarts its controls timer so the controls stay visible for a
        // fresh period.
        helper.restartControllerTimer()
    }

    /**
     * This also stops the network monitor, which is started only in init, so later loads on this
     * holder run without it.
     */
    fun cancelLoadMediaJob() {
        loadMediaJob?.cancel()
        loadMediaJob = null
        networkHealthMonitor?.stop()
    }

    /**
     * The spinner is hidden first. The dialog needs the video view's context to be a live
     * Activity, and nothing happens if a dialog is already showing.
     */
    override fun onVideoLoadFailed() {
        showOrHideProgressbar(false)

        val activity = videoView.context as? Activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Timber.w("Activity is not valid. Skipping dialog display.")
            return
        }
        if (videoLoadFailureDialog?.isShowing == true) return

        videoLoadFailureDialog = VideoLoadFailureDialog(
            context = activity,
            onRetry = {
                val params = mediaParams ?: return@VideoLoadFailureDialog
                helper.release()
                loadMedia(params)
            },
            onClosButtonClicked = {
                onCloseClick()
            }
        )
        videoLoadFailureDialog?.show()
        // The dismiss listener is attached after show. Whether dismissed by retry, close or
        // outside touch, it notifies the helper.
        videoLoadFailureDialog?.setOnDismissListener {
            helper.onDialogDismissed()
        }
    }
}
