/*
 * Drives WeatherActivity while a StandInServer, started for each test, serves its data. The
 * location to show is chosen by writing it to WeatherSharedPreferences before launch. Small
 * extension helpers read a TextView's text, a RecyclerView adapter's item count and the
 * SwipeRefreshLayout's refreshing flag; each throws a NullPointerException when the view or
 * adapter is missing. The tests cover a known location's forecast, changing the location through
 * ChangeLocationActivity so the choice is stored, and a code with no forecast.
 */
package com.sylavel.handset.weather

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import weather.WeatherSharedPreferences

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() = server.stop()

    private fun launch(code: String, name: String): WeatherActivity {
        // The location is stored before buildActivity so the new activity starts with it. This
        // also replaces whatever location an earlier test left behind.
        WeatherSharedPreferences(app).setSelectedLocation(WeatherSharedPreferences.Location(code, name))
        return Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
    }

    private fun WeatherActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun WeatherActivity.rows(id: Int) = findViewById<RecyclerView>(id)!!.adapter!!.itemCount

    private fun WeatherActivity.refreshing() = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.isRefreshing

    @Test
    fun showsStoredLocationsForecast() {
        val activity = launch("MEL", "Melbourne")
        waitFor { activity.text(R.id.location_text).isNotEmpty() }

        assertEquals("Melbourne", activity.text(R.id.location_text))
        // For MEL the server's data yields 24 hourly rows and 7 daily rows.
        assertEquals(24, activity.rows(R.id.hourly_list))
        assertEquals(7, activity.rows(R.id.weekly_list))
        // Rain since 9am is an amount, in the millimetres its label uses.
        val sinceNine = activity.text(R.id.rain_since_nine_text)
        assertTrue(sinceNine, sinceNine.endsWith("mm"))
    }

    @Test
    fun changedLocationIsShownAndKept() {
        val activity = launch("MEL", "Melbourne")
        waitFor { activity.text(R.id.location_text).isNotEmpty() }
        activity.findViewById<TextView>(R.id.change_location_button)!!.performClick()
        // The button starts the picker for a result. Its intent is used both to build
        // ChangeLocationActivity and to hand the result back.
        val started = shadowOf(activity).nextStartedActivityForResult

        val picker = Robolectric.buildActivity(ChangeLocationActivity::class.java, started.intent).setup().get()
        // The picker's ListView is the first child of the content view.
        val list = picker.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        // Clicking position 1 (id 1) must pick the entry that the later checks expect: Sydney,
        // code SYD.
        list.performItemClick(null, 1, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result is delivered by hand with RESULT_OK and no data Intent, so the new location
        // can only come from what the picker stored.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { activity.text(R.id.location_text) == "Sydney" }

        assertEquals("SYD", WeatherSharedPreferences(app).getSelectedLocation().code)
    }

    @Test
    fun unknownLocationShowsNoForecast() {
        val activity = launch("XYZ", "Nowhere")
        // The test waits for refreshing to end rather than for text, because an unknown code
        // leaves location_text empty.
        waitFor { !activity.refreshing() }

        assertEquals("", activity.text(R.id.location_text))
        assertEquals(0, activity.rows(R.id.weekly_list))
    }
}
