package com.sylavel.taldatia.article.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.VideoPlayerEvent
import state.VideoPlayerState

/**
 * ViewModel for managing video player state.
 */
class VideoPlayerViewModel : BaseViewModel<VideoPlayerEvent, VideoPlayerState>() {

    private var currentKey: String? = null

    /**
     * Current state of the video player
     */
    private val playerStateFlow = MutableStateFlow<ExoPlayer?>(null)
    private val playerState: StateFlow<ExoPlayer?> = playerStateFlow

    /**
     * Body type videos (key is deep link URL)
     */
    private val bodyPlayersStateFlow = MutableStateFlow<Map<String, ExoPlayer>>(emptyMap())
    /**
     * Every change assigns a fresh copy of the map rather than mutating it in place, so collectors
     * receive each update.
     */
    val bodyPlayers: StateFlow<Map<String, ExoPlayer>> = bodyPlayersStateFlow

    override fun createInitialState() = VideoPlayerState()

    override fun handleEvent(event: VideoPlayerEvent) {
        when (event) {
            is VideoPlayerEvent.StartPlayback -> startPlayback(event.context, event.uri, event.key)

            is VideoPlayerEvent.ReleaseBodyPlayer -> releaseBodyPlayer(event.key)

            is VideoPlayerEvent.PauseBodyPlayer -> pauseBodyPlayer(event.key)
        }
    }

    /**
     * Starts playback for a new video
     */
    private fun startPlayback(context: Context, uri: String, key: String) {
        // STEP 1: Define how to play the audio
        val audioAttributes =
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()

        viewModelScope.launch {
            // An existing player for the key is reused. A repeated StartPlayback with the same key
            // loads the new media item into that player instead of building another.
            initializeBodyPlayer(context, key).apply {
                val mediaItem = MediaItem.fromUri(uri)
                // Passing false means the player does not handle audio focus itself.
                setAudioAttributes(audioAttributes, false)
                setMediaItem(mediaItem)
                prepare()
                // Playback starts muted, begins as soon as it is prepared, and loops the item
                // indefinitely.
                volume = 0.0f
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ALL
            }
        }
    }

    /* ============= BODY TYPE VIDEO =============== */

    /**
     * Releases a specific body type video player
     */
    private fun releaseBodyPlayer(key: String) {
        // The map is copied before removal so the flow gets a new map. An unknown key leaves the
        // state untouched.
        val currentPlayers = bodyPlayersStateFlow.value.toMutableMap()
        currentPlayers[key]?.let { player ->
            player.release()
            currentPlayers.remove(key)
            bodyPlayersStateFlow.value = currentPlayers
        }
    }

    /**
     * Returns the body type video player for [key], creating it if none exists
     */
    private fun initializeBodyPlayer(context: Context, key: String): ExoPlayer {
        // This runs inside viewModelScope, which uses the main dispatcher, so each player is built
        // and driven on the main thread.
        val currentPlayers = bodyPlayersStateFlow.value.toMutableMap()

        // Create the ExoPlayer instance (this doesn't set up listeners)
        val exoPlayer = currentPlayers[key] ?: ExoPlayer.Builder(context).build().also {
            // Add the player to the map and update the state flow
            currentPlayers[key] = it
            bodyPlayersStateFlow.value = currentPlayers
        }

        return exoPlayer
    }

    /**
     * Pauses specific body type video player
     */
    private fun pauseBodyPlayer(key: String) {
        val currentPlayers = bodyPlayersStateFlow.value.toMutableMap()
        // An unknown key does nothing. A paused player stays in the map and can be resumed later.
        currentPlayers[key]?.pause()
    }

    /**
     * Releases the current media player and its resources
     */
    private fun releasePlayer() {
        // This does nothing when no player is held.
        playerStateFlow.value?.let { player ->
            player.release()
            playerStateFlow.value = null
            currentKey = null
        }
    }

    /**
     * Lifecycle callback for when ViewModel is cleared.
     * Releases all resources and players.
     */
    override fun onCleared() {
        super.onCleared()
        releasePlayer()
        // Every body player is released first. The map is then cleared so released players can no
        // longer be looked up.
        bodyPlayersStateFlow.value.values.forEach { it.release() }
        bodyPlayersStateFlow.value = emptyMap()
    }
}
