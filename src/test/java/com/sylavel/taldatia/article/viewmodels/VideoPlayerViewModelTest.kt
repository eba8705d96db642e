/*
 * Exercises VideoPlayerViewModel's body players, which are keyed by a string and driven through
 * VideoPlayerEvents. send() sets the event and then idles the main looper, so the event has been
 * handled before the next assertion. The single test walks one key through start, a second start,
 * pause and release.
 */
package com.sylavel.taldatia.article.viewmodels

import android.app.Application
import android.os.Looper
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.VideoPlayerEvent

@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun VideoPlayerViewModel.send(event: VideoPlayerEvent) {
        setEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bodyVideoPlaysMutedAndLoopingUnderItsKeyUntilReleased() {
        val model = VideoPlayerViewModel()
        model.send(VideoPlayerEvent.StartPlayback(app, "http://127.0.0.1:8089/videos/a.mp4", "a"))
        val player = model.bodyPlayers.value.getValue("a")
        assertEquals(0f, player.volume)
        assertTrue(player.playWhenReady)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)

        // A second StartPlayback under key a with another URL must keep the same player instance
        // instead of adding or swapping one.
        model.send(VideoPlayerEvent.StartPlayback(app, "http://127.0.0.1:8089/videos/b.mp4", "a"))
        assertSame(player, model.bodyPlayers.value.getValue("a"))

        model.send(VideoPlayerEvent.PauseBodyPlayer("a"))
        assertFalse(player.playWhenReady)
        model.send(VideoPlayerEvent.ReleaseBodyPlayer("a"))
        // Release removes the key, and the map ends empty because a was its only entry.
        assertTrue(model.bodyPlayers.value.isEmpty())
    }
}
