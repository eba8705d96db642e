package app.fragments

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MatchCenterFragmentTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * JUnit makes a new test instance per test, so each test has its own story. The second test
     * checks this exact instance with assertSame, so it must be the same object handed to
     * setRoadblockFragment.
     */
    private val story = Fragment()

    /** As the article pager opens it: the story's own page goes first. */
    private fun open(matchId: String): Pair<AppCompatActivity, MatchCenterFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val extra = ArticleFragmentExtra("league", matchId, false, "Match report", "http://localhost:8089/sport/match", null, null, "story-1", HashMap<String, Any>())
        val fragment = MatchCenterFragment.newInstance(extra).also { it.setRoadblockFragment(story, true) }
        // commitNow runs the transaction before open returns, so the fragment's views exist when
        // the tests start polling.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * requireViewById throws when the id is missing, so a missing view fails the test instead of
     * yielding null.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun showsTheFixturesTeamsScoreAndTabs() {
        val (activity, _) = open("NRL2026-R10-M1")
        // Uses findViewById with ?. because the status view may not be there until the fixture
        // loads. Polling stops only when it reads FINAL.
        waitFor { activity.findViewById<TextView>(R.id.textview_match_status)?.text == "FINAL" }

        val teamA = activity.requireViewById<View>(R.id.layout_team_a)
        val teamB = activity.requireViewById<View>(R.id.layout_team_b)
        // Both team layouts use the same child ids, so each lookup is scoped to its own team
        // layout.
        assertEquals(listOf("HAR", "12", "VAL", "10"), listOf(
            teamA.text(R.id.textview_team_name), teamA.text(R.id.textview_score),
            teamB.text(R.id.textview_team_name), teamB.text(R.id.textview_score),
        ))
        val tabs = activity.requireViewById<TabLayout>(R.id.match_center_tabs)
        assertEquals(listOf("Story", "Summary", "Team Stats", "Player Stats", "SuperCoach"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun anUnknownFixtureShowsTheErrorAndTheStory() {
        val (activity, fragment) = open("NRL1999-R1-M9")
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_msg_unexpected) }
        // Runs the child fragment manager's queued transactions, so the story is in place before
        // it is looked up.
        fragment.childFragmentManager.executePendingTransactions()

        assertSame(story, fragment.childFragmentManager.findFragmentById(R.id.fragmentPlaceholder))
    }
}
