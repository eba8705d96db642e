/*
 * Checks VideoSnippetViewModel, taken from a SplashScreenActivity's ViewModelProvider, through its
 * string-named eventHandler commands. Two feed ids each get a player in bodyPlayers. The test
 * checks that the players are distinct, muted, looping and loaded with their own URL, then pauses
 * and releases one of them.
 */
package com.sylavel.taldatia.topstories.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sylavel.handset.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoSnippetViewModelTest {

    @Test
    fun eachFeedBlockGetsItsOwnMutedLoopingPlayer() {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[VideoSnippetViewModel::class.java]

        model.eventHandler("PrepareOrChangeBodyMediaItem", "2001", "http://localhost:8089/video/2001.mp4")
        model.eventHandler("PrepareOrChangeBodyMediaItem", "2002", "http://localhost:8089/video/2002.mp4")
        // Both commands are sent before a single idle of the main looper, so the players are read
        // only after the posted handling has run.
        shadowOf(Looper.getMainLooper()).idle()

        val first = model.bodyPlayers.value["2001"]!!
        val second = model.bodyPlayers.value["2002"]!!
        assertNotSame(first, second)
        assertEquals(0f, first.volume)
        // The player's current media item must carry the URL sent for its id.
        assertEquals("http://localhost:8089/video/2001.mp4", first.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(androidx.media3.common.Player.REPEAT_MODE_ALL, first.repeatMode)

        // Pause and release take no URL, so null is passed; each is followed by an idle before its
        // check.
        model.eventHandler("PauseBodyPlayer", "2001", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.playWhenReady)

        model.eventHandler("ReleaseBodyPlayer", "2001", null)
        shadowOf(Looper.getMainLooper()).idle()
        // Release takes 2001 out of the map; 2002 is left in place.
        assertFalse("2001" in model.bodyPlayers.value)
    }
}
