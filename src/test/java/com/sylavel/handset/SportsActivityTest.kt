/*
 * Robolectric tests for the scores screen, opened with the extras the menu passes and fed by
 * StandInServer. rows() waits until the adapter holds the expected count, lays the list out by
 * hand and reads each row's text. The first test checks the current round's fixtures, the round
 * tabs, the title, switching rounds and that tapping a fixture starts MatchCenterActivity with its
 * id and sport; the second checks that an unknown series shows the error view.
 */
package com.sylavel.handset

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SportsActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() = server.stop()

    /** As the menu's scores item starts it: the series' scores endpoint, the section and the title. */
    private fun open(endpoint: String): SportsActivity {
        // The extras are ENDPOINT, SECTION_PATH and TITLE; the title extra becomes the action bar
        // title.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SportsActivity::class.java)
            .putExtra("ENDPOINT", endpoint).putExtra("SECTION_PATH", "/sport/nrl").putExtra("TITLE", "NRL scores")
        return Robolectric.buildActivity(SportsActivity::class.java, intent).setup().get()
    }

    private fun RecyclerView.rows(count: Int): List<String> {
        waitFor { adapter?.itemCount == count }
        // The activity is never made visible, so the list is measured and laid out here, in a 1000
        // by 2000 box, to create its row views.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        // Each row must be a TextView; any other row view fails the cast.
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun theScoresListShowsTheCurrentRoundsFixturesAndOtherRoundsOnTap() {
        val activity = open("http://localhost:8089/scores/league/series/1/")
        val list = activity.requireViewById<RecyclerView>(R.id.fixtures)

        assertEquals(listOf("HAR 12 - 10 VAL  ·  Full Time", "BAY 4 - 5 NTH  ·  Full Time"), list.rows(2))
        val rounds = activity.requireViewById<TabLayout>(R.id.rounds)
        assertEquals(listOf("Round 9", "Round 10"), (0 until rounds.tabCount).map { rounds.getTabAt(it)!!.text.toString() })
        assertEquals("NRL scores", activity.supportActionBar!!.title)

        // Tab 0 is Round 9; selecting it loads that round's single fixture.
        rounds.getTabAt(0)!!.select()
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals(listOf("BAY 2 - 4 HAR  ·  Full Time"), list.rows(1))

        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MatchCenterActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("9104", "league"), listOf(started.getStringExtra("extra_fixture_id"), started.getStringExtra("extra_sport")))
    }

    @Test
    fun anUnknownSeriesShowsTheError() {
        val activity = open("http://localhost:8089/scores/league/series/77/")
        // Series 77 is not in the data; the test passes once the error view shows and fails by
        // timeout otherwise.
        waitFor { activity.requireViewById<View>(R.id.error_view).visibility == View.VISIBLE }
    }
}
