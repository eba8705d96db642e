/*
 * Shows a play button beside the story's title and length and drives an ExoPlayer from it. The
 * player and the playing flag survive recomposition and are rebuilt together when the audio
 * address changes. A disposable effect clears the flag when playback ends and releases the player,
 * and a tap flips the flag and then starts or pauses the player to match.
 */
package app.quasarel.ui

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import formatting.DurationFormatter

/**
 * The article's audio player: play or pause the story's audio ([audioUrl]) beside its [title] and [duration] (in
 * seconds). [showToast] tells the reader when playback starts.
 */
@Composable
fun QuasaRelPlayer(
    title: String?,
    audioUrl: String?,
    imageUrl: String?,
    duration: Float,
    contentAlignment: Alignment,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    showToast: Boolean,
) {
    val context = LocalContext.current
    // One player per audio address: a new address builds a new player holding that item, and a
    // null address builds one with no item.
    val player = remember(audioUrl) { ExoPlayer.Builder(context).build().apply { audioUrl?.let { setMediaItem(MediaItem.fromUri(Uri.parse(it))) } } }
    // The button's own view of playback: flipped on tap, cleared at the end, reset with the
    // address.
    var playing by remember(audioUrl) { mutableStateOf(false) }
    // Keyed on the player, so the listener is added once per player and the player is released
    // when replaced or when it leaves the composition.
    DisposableEffect(player) {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) playing = false
            }
        })
        onDispose { player.release() }
    }
    Row(
        modifier.padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = if (contentAlignment == Alignment.CenterStart) Alignment.CenterVertically else Alignment.Top,
    ) {
        IconButton({
            playing = !playing
            if (playing) {
                // At the end the position stays at the end; seeking to the start lets a tap replay
                // the story.
                if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
                player.prepare()
                player.play()
                if (showToast) Toast.makeText(context, title ?: "", Toast.LENGTH_SHORT).show()
            } else player.pause()
        }) { Icon(if (playing) Icons.Filled.Close else Icons.Filled.PlayArrow, if (playing) "Pause" else "Play") }
        // The length is shown only above zero and cut to whole seconds (95.7 gives 95 to the
        // formatter); with no title only the length appears.
        Text(listOfNotNull(title, DurationFormatter.format(duration.toLong()).takeIf { duration > 0 }).joinToString(" \u00b7 "))
    }
}
