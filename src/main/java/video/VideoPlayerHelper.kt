package video

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** Plays an article's animations: a muted clip that repeats, in the row's player view. */
object VideoPlayerHelper {
    @JvmStatic
    fun createPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build().apply {
        volume = 0f
        repeatMode = Player.REPEAT_MODE_ONE
    }

    @JvmStatic
    fun attachSource(playerView: PlayerView, player: ExoPlayer, link: String?) {
        if (link == null) return
        playerView.player = player
        playerView.useController = false
        player.setMediaItem(MediaItem.fromUri(link))
        player.prepare()
        player.playWhenReady = true
    }
}
