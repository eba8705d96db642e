/*
 * Binds one vertical inline video item. The constructor builds a VideoPlaybackHelper from the
 * Brightcove account around the video view, then wires player events and the description toggles.
 * loadMedia runs on the supplied coroutine scope: it pushes the item's metadata into the helper
 * and text views, then fetches a media result and publishes it through a state flow. resumePlay
 * collects that flow and hands each non-null result to the helper while the player is idle, so it
 * works whether called before or after loading finishes. An externally set scroll flag decides
 * whether a pause shows the play button, and cleanup cancels both jobs before releasing the
 * helper.
 */
package com.sylavel.videos.ui.viewholders

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.brightcove.player.view.BaseVideoView
import androidx.media3.ui.AspectRatioFrameLayout
import com.sylavel.videos.R
import com.sylavel.videos.util.isValidImageUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.MediaParams
import media.MediaContent as MediaResult
import playback.BrightcoveAccount
import playback.BrightcoveConfig
import player.VideoPlaybackHelper
import preferences.VideoPreferenceManager
import tracking.VideoEventTracker

class InlineVerticalViewHolder(
    val context: Context?,
    view: View,
    defaultBrightcoveConfig: BrightcoveConfig,
    brightcove: BrightcoveAccount,
    val coroutineScope: CoroutineScope,
    videoPreferenceManager: VideoPreferenceManager,
    val videoEventTracker: VideoEventTracker
) : InlineVideoViewHolder(view) {

    /**
     * Passed to the helper and also used as the tap target that clears the scroll flag.
     */
    private val aspectRatioFrameLayout: AspectRatioFrameLayout =
        view.findViewById(R.id.aspect_ration_framelayout)

    /**
     * Built once in init and released in cleanup; media handoff and play/pause notifications go
     * through it.
     */
    private val helper: VideoPlaybackHelper
    /**
     * Job handles are kept so the load and the flow collector can be cancelled on cleanup or
     * replaced on the next call.
     */
    private var loadMediaJob: Job? = null
    private var resumePlayJob: Job? = null

    var title: TextView = view.findViewById(R.id.title)
    var description_collapsed: TextView = view.findViewById(R.id.description_collapsed)
    var description_expanded: TextView = view.findViewById(R.id.description_expanded)
    private var desc_see_more: TextView = view.findViewById(R.id.desc_see_more)
    private var desc_see_less: TextView = view.findViewById(R.id.desc_see_less)
    private var descExpandedLayout: LinearLayout = view.findViewById(R.id.desc_expanded_layout)
    private var descCollapsedLayout: LinearLayout = view.findViewById(R.id.desc_collapsed_layout)
    var posterImage: ImageView = view.findViewById(R.id.poster_image)
    var videoDuration: TextView = view.findViewById(R.id.video_duration)
    private val buttonPlay: ImageButton = view.findViewById(R.id.button_play)
    private val videoView: BaseVideoView = view.findViewById(R.id.vertical_video_view)
    private val overlayView: View = view.findViewById(R.id.overlay_view)
    private var mediaParams: MediaParams? = null
    /**
     * Set from outside; while true, a pause is treated as scroll-triggered and the play button
     * stays hidden.
     */
    private var isUserScrolledAction: Boolean = false
    private var isViewHolderVisible: Boolean = false
    /**
     * Latest fetched media result; null before any load and while a load is in progress.
     */
    private var _videoMedia: MutableStateFlow<MediaResult?> = MutableStateFlow(null)
    private val videoMedia: StateFlow<MediaResult?> = _videoMedia.asStateFlow()

    init {
        helper = brightcove.build(
            videoView,
            overlayView,
            videoPreferenceManager = videoPreferenceManager,
            videoEventTracker = videoEventTracker,
            aspectRatioFrameLayout = aspectRatioFrameLayout
        )

        // Listeners are registered once per holder instance, so they stay attached across rebinds.
        observeVideoEvents()
        setUpVideoTitle()
    }

    private fun observeVideoEvents() {
        // Resizes the view to the full display width while keeping the video's height-to-width
        // ratio, e.g. 1920x1080 on a 1080px-wide screen gives ratio 0.5625 and height 607.5,
        // truncated to 607.
        videoView.eventEmitter?.on("videoSizeKnown") {
            val width = it.getIntegerProperty("width").toFloat()
            val height = it.getIntegerProperty("height").toFloat()

            var wdth = width
            var hght = height
            val aspectRatio: Float = hght / wdth
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            wdth = displayMetrics.widthPixels.toFloat()
            hght = wdth * aspectRatio
            val videoDimension = FrameLayout.LayoutParams(
                wdth.toInt(),
                hght.toInt()
            )
            videoView.layoutParams = videoDimension
        }
        // Restarting on completion makes the video loop.
        videoView.eventEmitter?.on("completed") {
            videoView.start()
        }

        videoView.eventEmitter?.on("didPause") {
            if (!isUserScrolledAction) {
                buttonPlay.visibility = View.VISIBLE
            }

        }
        // Any start, from a tap or from resumePlay, hides the play button and notifies the helper.
        videoView.eventEmitter?.on("didPlay") {
            buttonPlay.visibility = View.GONE
            helper.onPlay()
        }
    }


    private fun setUpVideoTitle() {
        // The two links swap which description layout is shown.
        desc_see_more.setOnClickListener {
            descExpandedLayout.visibility = View.VISIBLE
            descCollapsedLayout.visibility = View.GONE
        }

        desc_see_less.setOnClickListener {
            descExpandedLayout.visibility = View.GONE
            descCollapsedLayout.visibility = View.VISIBLE
        }
    }

    private fun setupVideoViewClickListener() {
        aspectRatioFrameLayout.setOnClickListener {
            // Clicking the ViewHolder once to unset the auto pause behavior.
            setViewHolderScrolled(false)

        }
        // Toggles playback; only a start is reported to the tracker, with the params from the last
        // loadMedia call, or null if there was none.
        buttonPlay.setOnClickListener {
            if (videoView.isPlaying) {
                videoView.pause()
                helper.onPause()
            } else {
                videoView.start()
                helper.onPlay()
                videoEventTracker.trackPlay(mediaParams)
            }
        }
    }


    fun cancelLoadMediaJob() {
        loadMediaJob?.cancel()
        loadMediaJob = null

    }

    fun pauseVideo() {
        if (videoView.isPlaying) {
            videoView.pause()
            helper.onPause()
        }
    }

    fun stopVideo() {
        // Unlike pauseVideo, this pauses the helper's player directly and does not call
        // helper.onPause.
        if (helper.player.isPlaying)
            helper.player.pause()
    }

    fun stopPlayback() {
        helper.player.stopPlayback()
    }

    /**
     * Cancels both jobs first so they stop before the helper is released.
     */
    fun cleanup() {
        cancelLoadMediaJob()
        resumePlayJob?.cancel()
        resumePlayJob = null
        helper.release()
    }

    fun setViewHolderScrolled(isUserScrolledAction: Boolean) {
        this.isUserScrolledAction = isUserScrolledAction
    }

    fun setViewHolderVisible(isViewHolderVisible: Boolean) {
        this.isViewHolderVisible = isViewHolderVisible
    }

    fun loadMedia(mediaParams: MediaParams) {
        this.mediaParams = mediaParams
        // Clearing the flow first keeps an active resumePlay collector from handing the previous
        // item's media to the player.
        _videoMedia.value = null
        loadMediaJob = coroutineScope.launch {

            // A missing poster URL counts as invalid; null string fields become empty strings for
            // the helper.
            val isValidPosterUrl =
                mediaParams.posterImageUrl?.let { isValidImageUrl(it, view.context) } ?: false
            val isCommentAllowed = mediaParams.commentsMetaData?.isCommentAllowed ?: false
            val isCommentShown = mediaParams.commentsMetaData?.isCommentShown ?: false


            helper.updateMediaDetails(
                mediaParams.title ?: "",
                mediaParams.description ?: "",
                mediaParams.posterImageUrl ?: "",
                mediaParams.id ?: "",
                mediaParams.publisherId ?: "",
                isValidPosterUrl,
                mediaParams.shareLink ?: "",
                mediaParams.aspectRatio ?: "",
                isCommentAllowed,
                isCommentShown,
                mediaParams.capiId ?: ""
            )

            title.text = HtmlCompat.fromHtml(mediaParams.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            description_collapsed.text =
                HtmlCompat.fromHtml(mediaParams.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            description_expanded.text =
                HtmlCompat.fromHtml(mediaParams.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The fetch runs after the text is set, so the title and description appear before the
            // media is ready.
            val result = helper.fetchMediaResult(mediaParams)
            _videoMedia.emit(result)
        }
    }

    fun resumePlay() {
        // Cancelling the old collector keeps a single collection of videoMedia alive; StateFlow
        // delivers its current value first, so already-loaded media is handed over at once.
        resumePlayJob?.cancel()
        resumePlayJob = coroutineScope.launch {
            videoMedia.collect { mediaResult ->
                // Only hand the loaded media to the player while it is not already playing.
                if (!helper.player.isPlaying && mediaResult != null) {
                    helper.setMediaResult(mediaResult)
                }
            }
        }
    }

    /**
     * Sets the same HTML-rendered text as loadMedia without touching the helper or fetching media.
     */
    fun setUpVideoTitleDescription(title: String?, description: String?){
        this.title.text = HtmlCompat.fromHtml(title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        description_collapsed.text =
            HtmlCompat.fromHtml(description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
       description_expanded.text =
            HtmlCompat.fromHtml(description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    }


}
