/*
 * Ties system audio focus to a Brightcove video view. It listens for the view's play and pause
 * events, requests or abandons focus through AudioManager, and pauses or resumes the view when the
 * system reports focus changes. hasFocus is shared by requestFocus and abandonFocus, so a repeated
 * call in the same state does nothing. The event listeners are registered in init, so building the
 * object is enough to wire it up.
 */
package com.sylavel.videos.util

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.brightcove.player.event.Event
import com.brightcove.player.logging.Log
import com.brightcove.player.view.BrightcoveExoPlayerVideoView

class AudioFocusManager(private val context: Context, private val baseVideoView: BrightcoveExoPlayerVideoView) {

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Kept because abandoning focus needs the same request object that was granted.
     */
    private var focusRequest: AudioFocusRequest? = null
    private var hasFocus = false

    /**
     * One listener instance is attached to every request built.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        onFocusChanged(focusChange)
    }

    init {
        baseVideoView.eventEmitter.on("play") { event ->
            onPlayEvent(event)
        }
        baseVideoView.eventEmitter.on("pause") { event ->
            onPauseEvent(event)
        }
    }

    private fun onPlayEvent(event: Event) {
        Log.d("AudioFocusManager", "Video started playing")
        // A request is made only while the view reports it is not playing and focus is not already
        // held.
        if (!baseVideoView.isPlaying && !hasFocus) {
            requestFocus()
        }
    }

    private fun onPauseEvent(event: Event) {
        Log.d("AudioFocusManager", "Video paused")
        // Focus is given up only while the view reports playing and focus is held.
        if (baseVideoView.isPlaying && hasFocus) {
            abandonFocus()
        }
    }

    private fun onFocusChanged(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Gaining focus resumes playback whatever the view's state was before the loss.
                baseVideoView.start()
                Log.d("AudioFocusManager", "Audio focus regained, resuming video.")
            }
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // hasFocus stays true after a transient loss, so requestFocus does nothing until
                // abandonFocus has run; a permanent loss releases focus here.
                baseVideoView.pause()
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    abandonFocus()
                }
                Log.d("AudioFocusManager", "Audio focus lost, pausing video.")
            }
        }
    }

    fun requestFocus() {
        // While focus is held, a second call builds no new request.
        if (!hasFocus) {
            // Define parameters for audio focus request
            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(focusChangeListener)
                .build()
            focusRequest = audioFocusRequest

            // Request audio focus with the built request
            val result = audioManager.requestAudioFocus(audioFocusRequest)

            // Any other result leaves hasFocus false and the video not started.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Log.d("AudioFocusManager", "Audio focus granted, starting video.")
                hasFocus = true
                baseVideoView.start()
            } else {
                Log.w("AudioFocusManager", "Audio focus request failed.")
            }
        }
    }

    fun abandonFocus() {
        if (hasFocus) {
            // If no request was ever stored, the flag is still cleared.
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
                Log.d("AudioFocusManager", "Audio focus abandoned.")
            }
            hasFocus = false
        }
    }
}
