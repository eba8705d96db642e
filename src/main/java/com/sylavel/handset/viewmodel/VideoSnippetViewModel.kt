/*
 * Manages muted ExoPlayer instances for video snippets, one per element key, driven by string
 * commands from the UI. eventHandler turns a command name into a UIEvent, sendEvent emits it, and
 * handleEvent sends it on to prepare, pause or release the player for that key. Players sit in a
 * map inside bodyPlayersState, which is replaced on each addition or removal so that collectors of
 * bodyPlayers see the change. Every player in the map is released when the ViewModel is cleared.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.sylavel.handset.ui.states.VideoSnippetView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideoSnippetViewModel(val app: Application) : StateViewModel<VideoSnippetView.UIState, VideoSnippetView.UIEvent>() {

    override fun handleEvent(event: VideoSnippetView.UIEvent) {
        when (event) {

            is VideoSnippetView.UIEvent.PrepareOrChangeBodyMediaItem -> prepareOrChangeBodyMediaItem(event.videoUri,event.key )
            is VideoSnippetView.UIEvent.ReleaseBodyPlayer -> releaseBodyPlayer(event.key)
            is VideoSnippetView.UIEvent.PauseBodyPlayer -> pauseBodyPlayer(event.key)
        }
    }
    override fun createInitialState(): VideoSnippetView.UIState {
        return VideoSnippetView.UIState()
    }

    private var currentUri: String? = null

    private val mainPlayerState: MutableStateFlow<ExoPlayer?> = MutableStateFlow(null)
    private val mainPlayer: StateFlow<ExoPlayer?> = mainPlayerState

    private val bodyPlayersState: MutableStateFlow<Map<String, ExoPlayer>> = MutableStateFlow(mapOf())
    val bodyPlayers: StateFlow<Map<String, ExoPlayer>> = bodyPlayersState



    private fun initializeBodyPlayer(context: Context, key: String): ExoPlayer {
        // Returns the existing player for the key. Otherwise it builds a muted player with the
        // Application context and publishes a copied map that contains it.
        return bodyPlayersState.value.let { players ->
            players.toMutableMap().let { updatedPlayers ->
                updatedPlayers[key] ?: run {
                    val newPlayer = ExoPlayer.Builder(app).build().apply {
                        volume = 0f
                    }
                    updatedPlayers[key] = newPlayer
                    bodyPlayersState.value = updatedPlayers
                    newPlayer
                }
            }
        }
    }

    /**
     * Releases the player before dropping it from the map; an unknown key leaves the state
     * untouched.
     */
    private fun releaseBodyPlayer(elementId: String) {
        val updatedPlayers = bodyPlayersState.value.toMutableMap()
        updatedPlayers[elementId]?.let {
            it.release()
            updatedPlayers.remove(elementId)
            bodyPlayersState.value = updatedPlayers
        }
    }

    private fun pauseBodyPlayer(elementId: String) {
        bodyPlayersState.value.toMutableMap().let { players ->
            players[elementId]?.pause()
        }
    }

    private fun prepareOrChangeBodyMediaItem(videoUri: String, elementId: String) {
        viewModelScope.launch {
            // Reusing the player for a known key means a new videoUri replaces the media item on
            // that same player, which then loops endlessly and starts playing once prepared.
            initializeBodyPlayer(app, elementId).apply {
                setMediaItem(MediaItem.fromUri(videoUri))
                prepare()
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ALL
            }
        }
    }


    private fun releasePlayer() {
        mainPlayerState.value?.let { player ->
            player.release()
            mainPlayerState.value = null
            currentUri = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        releasePlayer()
        // Each body player is released before the map is emptied.
        bodyPlayersState.value.forEach { (_, player) -> player.release() }
        bodyPlayersState.value = emptyMap()
    }

    fun eventHandler(event: String, key: String, videoUri: String?){
        // Unknown command names are ignored, and a null videoUri is passed on as an empty string.
        // For example, eventHandler("PauseBodyPlayer", "a", null) reaches pauseBodyPlayer("a"),
        // which pauses the player stored under "a" if there is one.
        when(event){
            "PrepareOrChangeBodyMediaItem" -> {
                sendEvent(VideoSnippetView.UIEvent.PrepareOrChangeBodyMediaItem(videoUri ?: "", key))
            }
            "ReleaseBodyPlayer" -> {
                sendEvent(VideoSnippetView.UIEvent.ReleaseBodyPlayer(key))
            }
            "PauseBodyPlayer" -> {
                sendEvent(VideoSnippetView.UIEvent.PauseBodyPlayer(key))
            }
        }
    }
}
