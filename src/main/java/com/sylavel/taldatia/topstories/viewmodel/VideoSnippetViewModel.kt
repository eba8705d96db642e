/*
 * Keeps one shared ExoPlayer in player and a map of muted, looping body-video players keyed by
 * string in bodyPlayers. eventHandler turns string commands into VideoSnippetEvent values passed
 * to setEvent, and handleEvent dispatches each event to prepare, pause or release the body player
 * for its key. Body players are created lazily on first prepare and published by replacing the
 * whole map, so collectors see each add and remove. onCleared releases the shared player and every
 * body player and empties the map.
 */
package com.sylavel.taldatia.topstories.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.feed.blocks.VideoSnippetEvent
import app.feed.blocks.VideoSnippetState
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideoSnippetViewModel(
    val app: Application
) : BaseViewModel<VideoSnippetEvent, VideoSnippetState>() {

    /**
     * Shared player, created lazily by initializePlayer and set back to null by releasePlayer.
     */
    private val _player: MutableStateFlow<ExoPlayer?> =
        MutableStateFlow(null)
    val player: StateFlow<ExoPlayer?> = _player

    // Map to hold multiple ExoPlayer instances for body content
    private val _bodyPlayers: MutableStateFlow<Map<String, ExoPlayer?>> =
        MutableStateFlow(emptyMap())
    val bodyPlayers: StateFlow<Map<String, ExoPlayer?>> = _bodyPlayers

    /**
     * Link last loaded into the shared player; prepareOrChangeMediaItem uses it to skip reloading
     * a link that is already playing, and releaseBodyPlayer compares a given mediaItem against it.
     */
    private var currentSnippetLink: String? = null

    override fun createInitialState() = VideoSnippetState()

    override fun handleEvent(event: VideoSnippetEvent) {
        when (event) {
            is VideoSnippetEvent.PrepareOrChangeBodyMediaItem -> prepareOrChangeBodyMediaItem(
                event.videoUri,
                event.key
            )

            is VideoSnippetEvent.ReleaseBodyPlayer -> releaseBodyPlayer(event.key)
            is VideoSnippetEvent.PauseBodyPlayer -> pauseBodyPlayer(event.key)
        }
    }


    /**
     * Returns the existing player for key, or builds one from app, mutes it and publishes a copied
     * map that contains it, so each key gets at most one player until released.
     */
    private fun initializeBodyPlayer(context: Context, key: String): ExoPlayer {
        val playersMap = _bodyPlayers.value.toMutableMap()
        var player = playersMap[key]

        if (player == null) {
            player = ExoPlayer.Builder(app).build()
            player.volume = 0f // Mute the player
            playersMap[key] = player
            // Assigning a new map instead of mutating the old one gives StateFlow an unequal
            // value, so it emits the change.
            _bodyPlayers.value = playersMap
        }
        return player
    }

    private fun initializePlayer(context: Context): ExoPlayer {
        var exoPlayer = _player.value
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(context).build()
            _player.value = exoPlayer
        }
        return exoPlayer
    }

    private fun pauseBodyPlayer(key: String) {
        _bodyPlayers.value.toMutableMap()[key]?.pause()
    }

    private fun pausePlayer() {
        _player.value?.pause()
    }

    /**
     * Preparing the same key twice reuses that key's player and only swaps its media item;
     * playback starts when ready and loops the item forever.
     */
    private fun prepareOrChangeBodyMediaItem(videoUri: String, key: String) {
        viewModelScope.launch {
            val exoPlayer = initializeBodyPlayer(app, key)
            val mediaItem = MediaItem.fromUri(videoUri)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    private fun prepareOrChangeMediaItem(context: Context, currentSnippetLink: String) {
        // Returns early only when the link matches and the player is playing; a paused or idle
        // player with the same link is loaded again.
        if (this.currentSnippetLink == currentSnippetLink && _player.value?.isPlaying == true) {
            return
        }
        this.currentSnippetLink = currentSnippetLink

        val exoPlayer = initializePlayer(context)

        viewModelScope.launch {
            val mediaItem = MediaItem.fromUri(currentSnippetLink)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    private fun releaseBodyPlayer(key: String, mediaItem: String? = null) {
        val playersMap = _bodyPlayers.value.toMutableMap()
        val player = playersMap[key]
        // Releases only when a player exists for key and mediaItem is null or differs from
        // currentSnippetLink.
        if ((player != null && (mediaItem == null || currentSnippetLink != mediaItem))) {
            player.release()
            // Removing the key means a later prepare for it builds a fresh player.
            playersMap.remove(key)
            _bodyPlayers.value = playersMap
        }
    }

    private fun releasePlayer() {
        _player.value?.let {
            it.release()
            _player.value = null
            currentSnippetLink = null
        }
    }

    private fun resumeBodyPlayer(key: String) {
        _bodyPlayers.value.toMutableMap()[key]?.play()
    }

    private fun resumePlayer() {
        _player.value?.play()
    }

    /**
     * Event names other than the three listed are ignored; a null videoUri for a prepare command
     * becomes an empty string.
     */
    fun eventHandler(event: String, key: String, videoUri: String?) {
        when (event) {
            "PauseBodyPlayer" -> {
                setEvent(VideoSnippetEvent.PauseBodyPlayer(key))
            }

            "ReleaseBodyPlayer" -> {
                setEvent(VideoSnippetEvent.ReleaseBodyPlayer(key))
            }

            "PrepareOrChangeBodyMediaItem" -> {
                setEvent(
                    VideoSnippetEvent.PrepareOrChangeBodyMediaItem(
                        videoUri = videoUri ?: "",
                        key = key
                    )
                )
            }
        }
    }

    /**
     * Releases every player so none outlives the ViewModel, then empties the map so no released
     * instance stays exposed through bodyPlayers.
     */
    override fun onCleared() {
        super.onCleared()
        releasePlayer()
        _bodyPlayers.value.forEach { (_, player) ->
            player?.release()
        }
        _bodyPlayers.value = emptyMap()
    }
}
