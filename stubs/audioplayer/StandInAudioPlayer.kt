/*
 * Holds a playlist, an index, prepared and play flags, and a position saved at clock time since.
 * position adds the time elapsed while prepared and playing, capped at the item's duration.
 * getState turns these fields into Media3's State each time it is asked.
 */
package audioplayer

import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.UnstableApi
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/*
 * Stands in for the device's audio output behind the podcast player (there is no audio device on
 * this host): a Media3 Player (served SimpleBasePlayer) that "plays" its list of media items by the
 * clock. It keeps the list, the current item, play/pause and the position, which runs while playing
 * up to the item's duration (its metadata's durationMs), and then ends.
 */
@UnstableApi
class StandInAudioPlayer : SimpleBasePlayer(Looper.getMainLooper()) {
    private var items: List<MediaItem> = emptyList()
    private var index = 0
    private var prepared = false
    private var playWhenReady = false
    private var positionMs = 0L
    private var since = 0L

    private fun durationMs(item: MediaItem?): Long = item?.mediaMetadata?.durationMs ?: 0L

    private fun position(): Long {
        val running = if (playWhenReady && prepared) SystemClock.elapsedRealtime() - since else 0L
        val duration = durationMs(items.getOrNull(index))
        return if (duration > 0) minOf(positionMs + running, duration) else positionMs + running
    }

    private fun hold() {
        positionMs = position()
        since = SystemClock.elapsedRealtime()
    }

    override fun getState(): State {
        val playlist = items.mapIndexed { i, item ->
            MediaItemData.Builder("$i:${item.mediaId}").setMediaItem(item)
                .setDurationUs(durationMs(item) * 1000).build()
        }
        val ended = prepared && items.isNotEmpty() && durationMs(items[index]) in 1..position()
        return State.Builder()
            .setAvailableCommands(
                Player.Commands.Builder().addAll(
                    Player.COMMAND_PLAY_PAUSE, Player.COMMAND_PREPARE, Player.COMMAND_STOP, Player.COMMAND_RELEASE,
                    Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, Player.COMMAND_SEEK_TO_DEFAULT_POSITION,
                    Player.COMMAND_SEEK_TO_MEDIA_ITEM, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
                    Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_PREVIOUS,
                    Player.COMMAND_SET_MEDIA_ITEM, Player.COMMAND_CHANGE_MEDIA_ITEMS, Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                    Player.COMMAND_GET_TIMELINE, Player.COMMAND_GET_METADATA,
                ).build()
            )
            .setPlaylist(playlist)
            .setCurrentMediaItemIndex(if (items.isEmpty()) 0 else index)
            .setContentPositionMs { position() }
            .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackState(
                when {
                    !prepared || items.isEmpty() -> Player.STATE_IDLE
                    // The player ends only when the metadata gives a positive duration; without
                    // one it stays READY while the position keeps growing. Unlike ExoPlayer, it
                    // never moves on to the next item by itself.
                    ended -> Player.STATE_ENDED
                    else -> Player.STATE_READY
                }
            )
            .build()
    }

    override fun handleSetMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long): ListenableFuture<*> {
        items = mediaItems.toList()
        index = if (startIndex == C_INDEX_UNSET) 0 else startIndex
        positionMs = if (startPositionMs < 0) 0 else startPositionMs
        since = SystemClock.elapsedRealtime()
        return Futures.immediateVoidFuture()
    }

    override fun handlePrepare(): ListenableFuture<*> {
        prepared = true
        since = SystemClock.elapsedRealtime()
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        hold()
        this.playWhenReady = playWhenReady
        return Futures.immediateVoidFuture()
    }

    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        if (mediaItemIndex in items.indices) index = mediaItemIndex
        this.positionMs = maxOf(positionMs, 0)
        since = SystemClock.elapsedRealtime()
        return Futures.immediateVoidFuture()
    }

    override fun handleStop(): ListenableFuture<*> {
        hold()
        prepared = false
        return Futures.immediateVoidFuture()
    }

    override fun handleRelease(): ListenableFuture<*> = handleStop()

    private companion object {
        const val C_INDEX_UNSET = -1
    }
}
