/*
 * Builds RoadblockActivity for a non-subscriber with roadblock type 0, polls until the store price
 * appears in its message, and checks the heading, the message and the trial label against the
 * fixed text it should show. Tapping button1 must start MESubscribeActivity; controller is kept so
 * end() can destroy the screen after the test.
 */
package com.sylavel.handset

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sylavel.couriermail.R
import com.sylavel.handset.subscription.MESubscribeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RoadblockActivityTest {
    /**
     * Assigned in the test and destroyed in end().
     */
    private lateinit var controller: ActivityController<RoadblockActivity>

    /** Its roadblock leaves the event bus, where it would take a later screen's sticky channel. */
    @After
    fun end() {
        controller.pause().stop().destroy()
    }

    @Test
    fun aNonSubscriberSeesTheRoadblockWithTheStorePriceAndIsSentToSubscribe() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoadblockActivity::class.java)
            .putExtra("extra_roadblock_type", 0)
        // setup takes the activity to resumed; the price arrives afterwards, hence the polling
        // below.
        controller = Robolectric.buildActivity(RoadblockActivity::class.java, intent).setup()
        val activity = controller.get()
        val message = activity.requireViewById<TextView>(R.id.roadblock_msg)
        // At most 50 passes. return@repeat ends only the current pass, so once the price shows,
        // later passes still idle the looper but skip the 100 ms sleep.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // A "$" in the message means the store price has been filled in.
            if ("$" in message.text) return@repeat
            Thread.sleep(100)
        }
        assertEquals("Subscribe to unlock this section", activity.requireViewById<TextView>(R.id.roadblock_heading).text.toString())
        assertEquals("Get unlimited access to every story, puzzle and edition. \$4.00 a month for your first months", message.text.toString())
        assertEquals("\$4.00 a month for your first months", activity.requireViewById<TextView>(R.id.free_trial_label).text.toString())

        // The subscribe button must start the subscribe screen, read from the activity's shadow.
        activity.requireViewById<TextView>(R.id.button1).performClick()
        assertEquals(MESubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
