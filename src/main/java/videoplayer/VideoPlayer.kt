package videoplayer

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * A story block's video snippet: the given player's picture at the video's aspect ratio, without
 * controls. The player's play and pause are reported to onPlayerEvent as ("play" or "pause",
 * videoSource, videoTitle).
 */
@Composable
fun VideoPlayer(
    videoTitle: String?,
    videoSource: String,
    player: ExoPlayer?,
    aspectRatio: Float,
    onPlayerEvent: ((String, String, String?) -> Unit)? = null,
) {
    AndroidView(
        factory = { PlayerView(it).apply { useController = false } },
        modifier = Modifier.fillMaxWidth().aspectRatio(if (aspectRatio > 0f) aspectRatio else 16f / 9f),
        update = { it.player = player },
    )
    DisposableEffect(player, videoSource) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlayerEvent?.invoke(if (isPlaying) "play" else "pause", videoSource, videoTitle)
            }
        }
        player?.addListener(listener)
        onDispose { player?.removeListener(listener) }
    }
}
