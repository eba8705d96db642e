/*
 * Hosts CustomFontSettingFragment in a SplashScreenActivity and checks the page-view event sent
 * when it is added, then imitates a user finishing a drag on the text-size seek bar. With progress
 * 2 on a bar running 0 to 3, the font scale read back from FontSettings must be 1.3, and the last
 * event must be "changed font size" with "three".
 */
package app.fragments

import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.FontSettings

@RunWith(RobolectricTestRunner::class)
class CustomFontSettingFragmentTest {

    @Test
    fun changingTheTextSizeSavesItAndIsTracked() {
        // AnalyticsManager is a shared instance, so its sent list is cleared first and single()
        // then sees only this fragment's event.
        val analytics = AnalyticsManager.getInstance().apply { sent.clear() }
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The activity gets a support action bar before the fragment is added.
        activity.setSupportActionBar(Toolbar(activity))
        val fragment = CustomFontSettingFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals("sn", fragment.analyticsTracker.pageNamePrefix)
        assertEquals("custom fonts", analytics.sent.single().name)

        val seekBar = fragment.requireView().findViewById<SeekBar>(R.id.text_size_seek_bar)!!
        assertEquals(3, seekBar.max)
        // Setting progress alone is not enough; the save and the event follow from the listener's
        // stop-tracking call made next through the shadow.
        seekBar.progress = 2
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)

        assertEquals(1.3f, FontSettings.getFontScale(activity))
        val event = analytics.sent.last()
        assertEquals("changed font size", event.name)
        // Progress 2 is reported as "three" and stored as a 1.3 scale.
        assertEquals(mapOf("font size" to "three"), event.values)
    }
}
