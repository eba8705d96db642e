/*
 * Shows a compact player inside a bottom sheet that mirrors a PlaybackController, with the current
 * episode's artwork, titles, elapsed and total time, and a progress bar. bindPlayer stores the
 * controller and the sheet behavior, wires up the views and runs a first refreshUi. After that,
 * controller callbacks and player state changes run refreshUi again, which expands the sheet when
 * a current episode can be found and hides it otherwise. While the player is playing or the sheet
 * rests collapsed or expanded, a one-second loop on the main thread updates the time text and the
 * progress bar. Pausing, other sheet states and detaching cancel that loop, and pauses and item
 * transitions send analytics events through the injected tracker.
 */
package com.sylavel.handset.podcast.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import util.AudioUtils
import util.PlayerState
import util.PlayerStateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import com.sylavel.handset.podcast.ui.fragment.PlayerFragment
import com.sylavel.handset.podcast.ui.service.PlaybackController
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import audio.AudioAnalyticsTracker
import eventmapper.toAnalyticsEvent
import eventmapper.toAnalyticsEventOrNull
import binding.MiniPlayerBinding

class MiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMiniPlayerView(context, attrs, defStyleAttr), PlaybackController.PlaybackListener, PlayerStateListener {
    /**
     * Must be injected before the first pause or item-transition callback, because lateinit throws
     * if it is read while unset.
     */
    @Inject
    lateinit var audioAnalyticsTracker: AudioAnalyticsTracker

    private val className = "javaClass"
    private var playbackService: PlaybackController? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var updateJob: Job? = null
    private var channelInfo: ChannelInfo? = null

    /**
     * Because the scope uses a supervisor job, a failed analytics coroutine does not cancel the
     * other coroutines in it.
     */
    var supervisor: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisor)

    /**
     * Detaching sets this to null, so every later use of requireBinding throws.
     */
    private var binding: MiniPlayerBinding? = MiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    private val requireBinding get() = binding!!
    private var closeButton: AppCompatImageView? = null
    private var progressBar: LinearProgressIndicator? = null

    private var timeView: TextView? = null

    /**
     * Returns the snapshot taken by the last refreshUi, not a live read from the controller.
     */
    val currentChannelInfo: ChannelInfo?
        get() = channelInfo

    private fun updateProgress() {
        playbackService?.getPlayer()?.let { player ->
            val currentPosition = player.currentPosition
            val duration = player.duration

            // A zero or negative duration means there is no length to show, so the time text is
            // cleared and the progress bar keeps its previous value.
            if (duration > 0) {
                val currentPositionFormatted = AudioUtils.formatTime(currentPosition)
                val text = context.getString(
                    R.string.mini_player_time,
                    currentPositionFormatted,
                    AudioUtils.formatTime(duration)
                )
                val spannableStringBuilder = SpannableStringBuilder(text)
                // The bold span covers as many leading characters as the formatted position has.
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    currentPositionFormatted.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                timeView?.text = spannableStringBuilder

                // For example, a position of 30000 and a duration of 120000 give 0.25 × 100 = 25.
                // The float division keeps the result from rounding to 0 before the scaling.
                val progress = ((currentPosition.toFloat() / duration) * 100).toInt()
                progressBar?.progress = progress
            } else {
                timeView?.text = ""
            }
        }
    }

    private fun hideSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Returns null when the controller or its channel info is missing. Otherwise, if
     * AudioUtils.isSameChannel is true, it uses the episode's own channelTitle, and if not, the
     * channel's title.
     */
    private fun resolveChannelTitle(episodeInfo: PodcastEpisodeInfo): String? {
        return playbackService?.getChannelInfo()?.let { channelInfo ->
            if (AudioUtils.isSameChannel(playbackService?.getChannelInfo())) {
                episodeInfo.channelTitle
            } else {
                channelInfo.title
            }
        }
    }

    /**
     * Uses the player's current window index as an index into the channel's episode list.
     * getOrNull gives null when the index is out of range.
     */
    private fun getCurrentEpisode(): PodcastEpisodeInfo? =
        playbackService?.getPlayer()?.currentWindowIndex?.let { index ->
            playbackService?.getChannelInfo()?.episodes?.getOrNull(index)
        }

    private fun setupSheetCallback() {
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed and expanded resting states start the refresh loop. Dragging,
                // settling, hidden and any other state stop it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                    scheduleShowPlayer()
                } else {
                    cancelScheduledShow()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun expandSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Assumes that the view's context is an AppCompatActivity, because the cast throws otherwise.
     * The player dialog receives this view.
     */
    private fun openPlayerFragment() {
        (context as AppCompatActivity).supportFragmentManager.let { parentFragmentManager ->
            PlayerFragment(this).let {
                it.show(parentFragmentManager, it.tag)
            }
        }
    }

    // Refreshes the progress once a second and reschedules itself until cancelled.
    private fun scheduleShowPlayer() {
        // Cancelling the previous job first means that only one refresh chain is active after each
        // call.
        updateJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        val job = Job()
        updateJob = job

        CoroutineScope(job + Dispatchers.Main).launch {
            delay(1000)
            updateProgress()
            scheduleShowPlayer()
        }
    }

    private fun cancelScheduledShow() {
        updateJob?.cancel()
    }

    /**
     * The close button is hidden first and shown again only in the PAUSED branch, so it is visible
     * only while playback is paused.
     */
    override fun onPlayerStateChanged(playerState: PlayerState) {
        closeButton?.visibility = GONE
        when (playerState) {
            PlayerState.PLAYING -> scheduleShowPlayer()
            PlayerState.PAUSED -> {
                // The pause event is sent only if refreshUi has already cached a channel.
                currentChannelInfo?.let { channelInfo ->
                    audioAnalyticsTracker.trackEvent(
                        "audio.pause",
                        channelInfo.toAnalyticsEvent()
                    )
                }
                cancelScheduledShow()
                closeButton?.visibility = VISIBLE
            }
            else -> {
            }
        }
        refreshUi()
    }

    override fun getPlaybackService(): PlaybackController? {
        return playbackService
    }

    /**
     * Must be called before refreshUi can show anything, because without a controller refreshUi
     * just hides the sheet.
     */
    fun bindPlayer(playbackService: PlaybackController?, bottomSheetBehavior: BottomSheetBehavior<*>?) {
        this.playbackService = playbackService
        this.bottomSheetBehavior = bottomSheetBehavior
        setupSheetCallback()

        requireBinding.playerView.useController = true
        requireBinding.playerView.controllerAutoShow = true
        requireBinding.playerView.controllerHideOnTouch = false
        // A non-positive timeout keeps the controller from hiding on its own, and together with
        // controllerHideOnTouch=false it stays on screen.
        requireBinding.playerView.controllerShowTimeoutMs = -1

        requireBinding.playerView.useArtwork = false
        requireBinding.playerView.showController()
        requireBinding.playerView.setOnClickListener { view ->
            openPlayerFragment()
        }

        // These views are looked up here and not in init, so they stay null until bindPlayer runs.
        closeButton = findViewById(R.id.close_button)
        progressBar = findViewById(R.id.mini_player_progress_bar)

        timeView = findViewById(R.id.player_time)

        closeButton?.setOnClickListener {
            hideSheet()
        }

        refreshUi()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping the loop here keeps it from updating views after detach.
        cancelScheduledShow()
        binding = null
    }

    fun refreshUi() {
        channelInfo = playbackService?.getChannelInfo()
        // Attaches the controller's player to the view each time, so a player that has been
        // swapped on the controller is picked up.
        playbackService?.getPlayer()?.let { even ->
            requireBinding.playerView.player = even

            getCurrentEpisode()?.let { episode ->
                episode.imageUrl.let { imageUrl ->
                    val artworkView = rootView?.findViewById<ImageView>(R.id.view_player_mini_artwork)
                    context?.let {
                        AudioUtils.loadArtwork(context, imageUrl, artworkView)
                    }
                }

                rootView?.findViewById<TextView>(R.id.view_player_mini_channel_name)?.let {
                    it.text = resolveChannelTitle(episode)
                }

                rootView?.findViewById<TextView>(R.id.view_player_mini_title)?.let {
                    // Episode titles may contain HTML markup, so it is converted with legacy
                    // flags. A null title becomes empty text.
                    it.text = HtmlCompat.fromHtml(episode.title.orEmpty(), 0)
                    it
                }?.apply {
                    // Selecting the title lets a TextView that is set to marquee ellipsizing
                    // scroll.
                    isSelected = true
                }

                expandSheet()

                // An early return on success, so the hideSheet call below runs only when there is
                // no controller, no player or no resolvable episode.
                return
            }
        }

        hideSheet()
    }

    override fun onMediaItemTransition(index: Int?, reason: Int) {
        refreshUi()

        // Analytics are sent only when reason is 0. Both events use index 0 when no index is
        // given, and nothing is sent when no analytics event can be built.
        if (reason == 0) {
            playbackService?.getChannelInfo()?.let { channelInfo ->
                channelInfo.toAnalyticsEventOrNull(index ?: 0)?.let { analyticsEvent ->
                    audioAnalyticsTracker.trackEvent("audio.start", analyticsEvent)
                }
            }

            // "audio.play" is sent on the IO scope, while "audio.start" above runs on the caller's
            // thread, so the order between the two is not fixed.
            scope.launch {
                playbackService?.getChannelInfo()?.let { channelInfo ->
                    channelInfo.toAnalyticsEventOrNull(index ?: 0)?.let { analyticsEvent ->
                        audioAnalyticsTracker.trackEvent("audio.play", analyticsEvent)
                    }
                }
            }
        }
    }

    override fun onPlaybackUpdated() {
        refreshUi()
    }
}
