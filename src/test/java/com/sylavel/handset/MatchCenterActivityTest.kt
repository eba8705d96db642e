/*
 * Tests of MatchCenterActivity for league and cricket fixtures against a StandInServer.
 * openFromScoreCard calls the score-card click handler by reflection with a plain
 * ComponentActivity as the shell, takes the intent that the handler started, and builds the match
 * centre from that intent. The helpers read each team's name and score, the tab labels and all the
 * texts under a view, and each test polls until the loaded data shows.
 */
package com.sylavel.handset

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.view.PagerSlidingTabStrip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MatchCenterActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() = server.stop()

    /** A score card tapped in the shell's feed: TaldaTiaNavHost's click handler builds the intent. */
    private fun openFromScoreCard(handler: String, fixtureId: Int, sport: String): MatchCenterActivity {
        val shell = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The handler is looked up as a static method taking a NavHostController, an Integer and a
        // String, and is invoked with a null receiver; isAccessible lets a non-public handler be
        // called.
        Class.forName("app.taldatia.navigation.TaldaTiaNavHostKt")
            .getDeclaredMethod(handler, NavHostController::class.java, Integer::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(null, NavHostController(shell), fixtureId, sport)
        // This is the intent the handler started from the shell, so the test opens the screen
        // exactly as a tap would.
        val intent = shadowOf(shell).nextStartedActivity
        return Robolectric.buildActivity(MatchCenterActivity::class.java, intent).setup().get()
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * The order is team A's name and score, then team B's.
     */
    private fun MatchCenterActivity.scores() = listOf(R.id.layout_team_a, R.id.layout_team_b).flatMap {
        val team = requireViewById<View>(it)
        listOf(team.text(R.id.textview_team_name), team.text(R.id.textview_score))
    }

    private fun MatchCenterActivity.tabs(): List<String> {
        // The tab views are the children of the strip's first child.
        val strip = requireViewById<PagerSlidingTabStrip>(R.id.match_center_tabs).getChildAt(0) as ViewGroup
        return (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aFinishedMatchShowsTheTeamsTheFinalScoreAndTheStatsTabs() {
        val activity = openFromScoreCard("onScoreCardClick", 9101, "league")
        // FINAL is shown only once the finished match has loaded.
        waitFor { activity.findViewById<TextView>(R.id.textview_match_status)?.text == "FINAL" }

        assertEquals(listOf("HAR", "12", "VAL", "10"), activity.scores())
        assertEquals(listOf("Team Stats", "Player Stats", "SuperCoach"), activity.tabs())
        // The first stats page names the two teams.
        waitFor { "HAR - VAL" in activity.requireViewById<View>(R.id.match_center_pager).texts() }
    }

    @Test
    fun aMatchNotStartedShowsNoScoreAndTheTeamsRecordAgainstEachOther() {
        val activity = openFromScoreCard("onScoreCardClick", 9102, "league")
        waitFor { activity.findViewById<View>(R.id.layout_team_a) != null }

        // Before kick-off, each score shows "-".
        assertEquals(listOf("VAL", "-", "HAR", "-"), activity.scores())
        assertEquals(listOf("Head to Head", "Team Lineups", "SuperCoach"), activity.tabs())
        // The head-to-head page: the two teams' one earlier meeting, HAR 12 - 10 VAL.
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0 > 0 }
        // The recycler is measured and laid out by hand so it binds rows as child views; without
        // this it has no children to read.
        activity.requireViewById<RecyclerView>(R.id.recycler).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val rows = activity.requireViewById<View>(R.id.recycler).texts()
        assertTrue(rows.toString(), rows.containsAll(listOf("VAL: played 1, won 0, lost 1, drawn 0", "HAR: played 1, won 1, lost 0, drawn 0")))

        // At kick-off time it loads the match again and rebuilds its tabs over the same scorecard.
        val pager = activity.requireViewById<ViewPager>(R.id.match_center_pager)
        val tabs = pager.adapter
        // Running fake time this far ahead passes the scheduled kick-off reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(400))
        // The identity check passes only when the tabs have been rebuilt with a new adapter.
        waitFor { pager.adapter !== tabs }
        // After the reload, the scorecard still shows the same teams and no score.
        assertEquals(listOf("VAL", "-", "HAR", "-"), activity.scores())
    }

    @Test
    fun anUnknownFixtureShowsTheErrorAndStopsLoading() {
        val activity = openFromScoreCard("onScoreCardClick", 9999, "league")
        // An unknown fixture shows only the unexpected-error toast.
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_msg_unexpected) }

        // Both the progress bar and the content are hidden, so the screen neither loads nor shows
        // a match.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.progressBar).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.contentLayout).visibility)
    }

    @Test
    fun aCricketScorecardShowsEachTeamsInningsAndThePlayByPlay() {
        val activity = openFromScoreCard("onCricketScoreCardClick", 9201, "cricket")
        // The test polls until both cricket tabs exist.
        waitFor { activity.tabs().size == 2 }

        assertEquals(listOf("Scorecard", "Play by Play"), activity.tabs())
        val summary = activity.requireViewById<View>(R.id.scorecard)
        // The summary shows each team's innings.
        waitFor { "Australia: 11/2 (20.0 ov)" in summary.texts() }
        assertTrue(summary.texts().toString(), "India: 10/1 (20.0 ov)" in summary.texts())
        // The scorecard page: a tab per innings, the last one shown.
        val innings = activity.requireViewById<TabLayout>(R.id.tab_layout)
        waitFor { innings.tabCount == 2 }
        assertEquals(listOf("AUS", "IND"), (0 until innings.tabCount).map { innings.getTabAt(it)!!.text.toString() })
        // Index 1 of the two innings tabs is the last one, which is shown.
        assertEquals(1, innings.selectedTabPosition)
    }

    @Test
    fun aCricketMatchNotStartedCountsDownAndShowsTheTeamsRecord() {
        val activity = openFromScoreCard("onCricketScoreCardClick", 9202, "cricket")
        // The test polls until the record says the two teams have played once.
        waitFor { activity.findViewById<View>(R.id.stats)?.findViewById<TextView>(R.id.played_text)?.text == "PLAYED 1" }

        val stats = activity.requireViewById<View>(R.id.stats)
        val wins = stats.requireViewById<View>(R.id.win_row)
        // IND (team A) lost their one meeting with AUS.
        waitFor { wins.text(R.id.value_a).isNotEmpty() }
        assertEquals(listOf("0", "1"), listOf(wins.text(R.id.value_a), wins.text(R.id.value_b)))
        // The countdown shows days until the match starts.
        waitFor { activity.requireViewById<TextView>(R.id.countdown_days).text.endsWith("DAYS") }
    }
}
