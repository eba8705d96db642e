package video

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** Plays an article's animations and a carousel card's clip: a muted clip that repeats, in the row's or card's player view. */
object VideoPlayerHelper {
    @JvmStatic
    fun createPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build().apply {
        volume = 0f
        repeatMode = Player.REPEAT_MODE_ONE
    }

    @JvmStatic
    fun attachSource(playerView: PlayerView, player: ExoPlayer, link: String) {
        playerView.player = player
        playerView.useController = false
        player.setMediaItem(MediaItem.fromUri(link))
        player.prepare()
        player.playWhenReady = true
    }

    /** A carousel card's own player (the card releases it when it leaves the screen). */
    @JvmStatic
    fun getPlayer(context: Context): ExoPlayer = createPlayer(context)

    @JvmStatic
    fun setUpPlayer(playerView: PlayerView, player: ExoPlayer, link: String) = attachSource(playerView, player, link)
}
