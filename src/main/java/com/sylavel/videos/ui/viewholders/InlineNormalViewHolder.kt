/*
 * Drives one inline video item. In init it finds the player, overlay, play button, text and poster
 * views, builds a VideoPlaybackHelper through PlayerHelperFactory, and registers player event
 * listeners and the see more and see less toggles. Player events change the play button's
 * visibility, loop the video and size it to the RecyclerView's width. loadMedia launches work in
 * the supplied scope that pushes metadata into the helper, fills the text views, fetches media and
 * publishes it to a state flow. cancelLoadMediaJob and cleanup stop that work, and cleanup also
 * releases the helper.
 */
package com.sylavel.videos.ui.viewholders

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.view.BaseVideoView
import androidx.media3.ui.AspectRatioFrameLayout
import com.sylavel.videos.R
import com.sylavel.videos.util.ImageUtils
import com.sylavel.videos.util.PlayerUtils
import playback.BrightcoveAccount
import playback.BrightcoveConfig
import player.PlayerHelperFactory
import player.VideoPlaybackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import media.MediaParams
import media.MediaContent as MediaResult
import preferences.VideoPreferenceManager
import tracking.VideoEventTracker

class InlineNormalViewHolder(
    val context: Context?,
    view: View,
    defaultBrightcoveConfig: BrightcoveConfig,
    val brightcove: BrightcoveAccount,
    val coroutineScope: CoroutineScope,
    videoPreferenceManager: VideoPreferenceManager,
    val videoEventTracker: VideoEventTracker
) : InlineVideoViewHolder(view) {
    // player related views
    val aspectRatioFrameLayout: AspectRatioFrameLayout =
        view.findViewById(R.id.aspect_ration_framelayout)
    /**
     * Shown by the didPause listener and hidden by didPlay.
     */
    private val buttonPlay: ImageButton = view.findViewById(R.id.button_play)
    private var videoView: BaseVideoView
    private var overlayView: View
    private val helper: VideoPlaybackHelper
    /**
     * Holds the latest fetched media and stays null until the first loadMedia fetch finishes;
     * videoMedia is its read-only view.
     */
    private var mutableVideoMedia = MutableStateFlow<MediaResult?>(null)

    // load media
    private val videoMedia = mutableVideoMedia.asStateFlow()
    /**
     * Keeps only the most recent launch from loadMedia, which is the job cancelLoadMediaJob
     * cancels.
     */
    private var loadMediaJob: Job? = null
    /**
     * Stored by loadMedia so that a play-button tap can pass it to trackPlay.
     */
    private var mediaParams: MediaParams? = null
    private var title: TextView
    private var description_collapsed: TextView
    private var description_expanded: TextView
    private var desc_see_more: TextView
    private var desc_see_less: TextView
    private var descExpandedLayout: LinearLayout
    private var descCollapsedLayout: LinearLayout
    /**
     * While this is true, a pause leaves the play button hidden.
     */
    private var isUserScrolledAction = false;
    /**
     * Set from the videoSizeKnown event; 0 means the size is not known yet.
     */
    private var videoWidth = 0
    private var videoHeight = 0;

    // inline view holder specific fields
    var posterImage: ImageView
    var videoDuration: TextView

    init {
        videoView = view.findViewById(R.id.normal_video_view)
        overlayView = view.findViewById(R.id.overlay_view)
        title = view.findViewById(R.id.title)
        description_collapsed = view.findViewById(R.id.description_collapsed)
        description_expanded = view.findViewById(R.id.description_expanded)
        desc_see_more = view.findViewById(R.id.desc_see_more)
        desc_see_less = view.findViewById(R.id.desc_see_less)
        descExpandedLayout = view.findViewById(R.id.desc_expanded_layout)
        descCollapsedLayout = view.findViewById(R.id.desc_collapsed_layout)
        posterImage = view.findViewById(R.id.poster_image)
        videoDuration = view.findViewById(R.id.video_duration)
        // The helper gets the video view, the overlay, the preference manager, the tracker and the
        // frame layout.
        helper = PlayerHelperFactory.create(
            brightcove, videoView, overlayView, null, null, videoPreferenceManager,
            videoEventTracker, aspectRatioFrameLayout
        )
        // Views are all looked up above, before the listeners below capture them.
        PlayerUtils.setUpVideoView(videoView)
        observeVideoEvents()
        setUpVideoTitle()
    }

    private fun observeVideoEvents() {

        // Reads the reported width and height and resizes the view at once.
        videoView.eventEmitter.on("videoSizeKnown") { e ->
            videoWidth = e.getIntegerProperty("width");
            videoHeight = e.getIntegerProperty("height");
            updateVideoLayout()
        }

        // Restarts the video when it ends, so it loops.
        videoView.eventEmitter?.on("completed") {
            videoView.start()
        }
        videoView.eventEmitter?.on("didPause") {
            if (!isUserScrolledAction) {
                buttonPlay.visibility = View.VISIBLE
            }
        }
        videoView.eventEmitter?.on("didPlay") {
            buttonPlay.visibility = View.GONE
            helper.onPlay()
        }
    }

    /**
     * Both description views get the same text, and these taps only swap which layout is visible.
     */
    private fun setUpVideoTitle() {
        desc_see_more.setOnClickListener {
            descExpandedLayout.visibility = View.VISIBLE
            descCollapsedLayout.visibility = View.GONE
        }
        desc_see_less.setOnClickListener {
            descExpandedLayout.visibility = View.GONE
            descCollapsedLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Tapping the frame only toggles playback, while the button also notifies the helper and
     * records a play.
     */
    private fun setupVideoViewClickListener() {
        aspectRatioFrameLayout.setOnClickListener {
            if (videoView?.isPlaying!!)
                videoView?.pause()
            else
                videoView?.start()
        }

        buttonPlay.setOnClickListener {
            if (videoView?.isPlaying!!) {
                videoView?.pause()
                helper.onPause()
            } else {
                videoView?.start()
                helper.onPlay()
                videoEventTracker.trackPlay(mediaParams)
            }

        }
    }

    // Fits the video to the RecyclerView's content width, keeping the video's aspect ratio
    private fun updateVideoLayout() {

        // Skips the resize until both sizes are known, which also avoids dividing by zero.
        if (videoWidth == 0 || videoHeight == 0) return

        val parent = itemView.parent
        // Resizes only when the item sits directly in a RecyclerView; otherwise the current layout
        // stays.
        val rv = parent as? RecyclerView ?: return

        val padding = rv.paddingStart + rv.paddingEnd

        val dm = DisplayMetrics()
        (itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .getMetrics(dm)
        val screenWidth = dm.widthPixels

        // Example: a 1080 px screen with 32 + 32 padding gives 1016, and a 1920x1080 video gives
        // 1016 × 0.5625 = 571.5, truncated to 571.
        val targetWidth = screenWidth - padding
        val targetHeight = (targetWidth * (videoHeight.toFloat() / videoWidth.toFloat())).toInt()

        val lp = FrameLayout.LayoutParams(targetWidth, targetHeight)
        videoView?.layoutParams = lp
    }

    fun cancelLoadMediaJob() {
        loadMediaJob?.cancel()
        loadMediaJob = null
    }

    /**
     * Pauses first, then stops loading, then releases the helper.
     */
    fun cleanup() {
        if (videoView?.isPlaying!!)
            videoView.pause()
        cancelLoadMediaJob()
        helper.release()
    }

    /**
     * This method is responsible for loading media in the video player and dispatch view controls state
     */
    fun loadMedia(mediaParams: MediaParams) {
        // Stored before the launch, so it is already in place while the fetch runs.
        this.mediaParams = mediaParams
        loadMediaJob = coroutineScope.launch {
            val title = mediaParams.title ?: ""
            val description = mediaParams.description ?: ""
            val url = mediaParams.url ?: ""
            val feed = mediaParams.feed ?: ""
            val videoSettings = mediaParams.videoSettings ?: ""
            // Checked only when a URL is present; otherwise the video counts as not vertical.
            val isVerticalVideo =
                mediaParams.url?.let { ImageUtils.isVerticalVideo(it, view.context) } ?: false
            val shareUrl = mediaParams.shareUrl ?: ""
            val source = mediaParams.source ?: ""
            val isCommentAllowed = mediaParams.commentsMetaData?.isCommentAllowed ?: false
            val isCommentShown = mediaParams.commentsMetaData?.isCommentShown ?: false
            val accessType = mediaParams.accessType ?: ""
            helper.setMediaMetadata(
                title, description, url, feed, videoSettings, isVerticalVideo,
                shareUrl, source, isCommentAllowed, isCommentShown, accessType
            )
            setUpVideoTitleDescription(mediaParams.title, mediaParams.description)
            // The media is published only if the coroutine gets here without being cancelled.
            val media = helper.fetchMedia(mediaParams)
            mutableVideoMedia.emit(media)
        }
    }

    /**
     * Pauses only a playing video and tells the helper.
     */
    fun pauseVideo() {
        if (videoView?.isPlaying!!) {
            videoView?.pause()
            helper.onPause()
        }
    }

    fun setUpVideoTitleDescription(title: String?, description: String?) {
        // Text is parsed as HTML in legacy mode, and null becomes empty text.
        this.title.text = HtmlCompat.fromHtml(title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        description_collapsed.text =
            HtmlCompat.fromHtml(description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        description_expanded.text =
            HtmlCompat.fromHtml(description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Goes through the helper's player view and does not notify the helper.
     */
    fun stopVideo() {
        if (helper.getPlayerView().isPlaying) {
            helper.getPlayerView().pause()
        }
    }
}
