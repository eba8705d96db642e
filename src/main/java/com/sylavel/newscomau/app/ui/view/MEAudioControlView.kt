/*
 * Connects the play/pause, rewind and fast-forward buttons to the media controller's transport
 * controls. Each tap is also reported to an optional PlayerViewActions callback. Clicks go through
 * debounced listeners, which the overridden getters hand to the base class. updatePlaybackState
 * stores the latest state and swaps the play/pause icon. getContentPosition reads that stored
 * state, so it returns 0 until the first update.
 */
package com.sylavel.newscomau.app.ui.view

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.sylavel.newscomau.app.R
import com.sylavel.newskit.audio.app.widget.AudioControlView
import com.sylavel.newskit.frame.DebouncedOnClickListener

class MEAudioControlView : AudioControlView {
    /**
     * Holds the last state passed to updatePlaybackState; it is null until then.
     */
    private var playbackState: PlaybackStateCompat? = null
    var playerViewActionsCallback: PlayerViewActions? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val onPlayPause = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            // With no controller the tap does nothing, and the callback is not told.
            val controller = mediaController ?: return

            // Decides from the controller's live state, not the stored playbackState, so a tap
            // while buffering pauses.
            if (controller.playbackState.isActive()) {
                controller.transportControls.pause()
                playerViewActionsCallback?.onPauseClick(controller.playbackState.position)
            } else {
                controller.transportControls.play()
                playerViewActionsCallback?.onPlayClick()
            }
        }
    }

    private val onRewind = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            // Unlike play/pause, the callback below still fires when there is no controller.
            mediaController?.transportControls?.rewind()
            playerViewActionsCallback?.onRewindClick()
        }
    }

    private val onFastForward = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.transportControls?.fastForward()
            playerViewActionsCallback?.onFwdClick()
        }
    }

    /**
     * Each getter returns the same listener instance every time, so a button keeps one debounce
     * state across calls.
     */
    override fun getOnPlayPause(): DebouncedOnClickListener = onPlayPause
    override fun getOnRewind(): View.OnClickListener = onRewind
    override fun getOnFastForward(): View.OnClickListener = onFastForward

    override fun updatePlaybackState(playbackStateCompat: PlaybackStateCompat) {
        super.updatePlaybackState(playbackStateCompat)
        playbackState = playbackStateCompat

        // If btnPlayPause is null, only the state is recorded.
        btnPlayPause?.apply {
            setImageDrawable(ContextCompat.getDrawable(
                context, if (playbackStateCompat.isActive()) R.drawable.ic_pause_round_blue1 else R.drawable.ic_play_round_blue))
        }
    }

    /**
     * Connecting and buffering count as active. STATE_BUFFERING shows the pause icon, while
     * STATE_PAUSED or STATE_STOPPED shows play.
     */
    private fun PlaybackStateCompat.isActive(): Boolean {
        return state == PlaybackStateCompat.STATE_PLAYING ||
                state == PlaybackStateCompat.STATE_CONNECTING ||
                state == PlaybackStateCompat.STATE_BUFFERING
    }

    /**
     * Returns the position as stored at the last update, with no extrapolation for elapsed time.
     */
    fun getContentPosition(): Long = playbackState?.position ?: 0L

    interface PlayerViewActions {
        fun onPlayClick()
        fun onPauseClick(pausedPosition: Long)
        fun onRewindClick()
        fun onFwdClick()
    }
}
