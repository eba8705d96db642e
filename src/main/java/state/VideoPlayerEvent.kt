package state

import android.content.Context

/** What the article's muted hero and body videos ask of their players, each player named by its key. */
sealed class VideoPlayerEvent {
    data class StartPlayback(val context: Context, val uri: String, val key: String) : VideoPlayerEvent()
    data class PauseBodyPlayer(val key: String) : VideoPlayerEvent()
    data class ReleaseBodyPlayer(val key: String) : VideoPlayerEvent()
}
