package com.brightcove.player.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video

/**
 * Stands in for the Brightcove player SDK's video view (the SDK is not served here): it plays
 * the video it is given through the served Media3 ExoPlayer and sends the SDK's events
 * (play, pause, buffering, completion, errors) to its emitter's listeners.
 */
open class BaseVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var eventEmitter: EventEmitter = EventEmitterImpl()
    val closedCaptioningController = ClosedCaptioningController()
    val playerView = PlayerView(context).apply { useController = false }
    private var exoPlayer: ExoPlayer? = null

    var currentVideo: Video? = null
        private set

    val isPlaying: Boolean get() = exoPlayer?.isPlaying == true

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun player(): ExoPlayer = exoPlayer ?: ExoPlayer.Builder(context).build().also { player ->
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                eventEmitter.emit(if (isPlaying) EventType.DID_PLAY else EventType.DID_PAUSE)
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> eventEmitter.emit(EventType.BUFFERING_STARTED)
                    Player.STATE_READY -> eventEmitter.emit(EventType.BUFFERING_COMPLETED)
                    Player.STATE_ENDED -> eventEmitter.emit(EventType.COMPLETED)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                eventEmitter.emit(EventType.ERROR, mapOf("error" to error))
            }
        })
        playerView.player = player
        exoPlayer = player
    }

    /** Puts the video in the view, ready to start. */
    fun add(video: Video) {
        eventEmitter.emit(EventType.WILL_CHANGE_VIDEO, mapOf("video" to video))
        currentVideo = video
        // A source the player can't take is the video's error, as a failed load is.
        runCatching {
            player().apply {
                setMediaItem(MediaItem.fromUri(video.url))
                prepare()
            }
        }.onFailure { eventEmitter.emit(EventType.ERROR, mapOf("error" to it)); return }
        eventEmitter.emit(EventType.DID_SET_VIDEO, mapOf("video" to video))
    }

    fun start() {
        eventEmitter.emit(EventType.PLAY)
        player().play()
    }

    fun pause() {
        eventEmitter.emit(EventType.PAUSE)
        exoPlayer?.pause()
    }

    fun stopPlayback() {
        exoPlayer?.stop()
    }

    /** Lets the player go; the next add() makes a new one. */
    fun clear() {
        exoPlayer?.release()
        exoPlayer = null
        playerView.player = null
        currentVideo = null
    }

    /** Whether a video carries captions (the catalogue lists them under "captions"). */
    class ClosedCaptioningController {
        fun checkIfCaptionsExist(video: Video?): Boolean = video?.properties?.get("captions") != null
    }
}
