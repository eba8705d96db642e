package app.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sylavel.couriermail.R
import com.sylavel.handset.MatchCenterActivity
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

@RunWith(RobolectricTestRunner::class)
class MatchFragmentTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Collects texts depth-first: a TextView gives its own text, a group gives its children's
     * texts in child order, and any other view gives nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The innings pages of the match centre as the home page's cricket score card opens it, once [rows] rows show. */
    private fun inningsPages(fixtureId: Int, innings: Int, rows: Int): List<List<String>> {
        val shell = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The function is top-level and static, so invoke takes null as its receiver.
        // Integer::class.java matches a boxed Int parameter. isAccessible lets the call go through
        // even when the function is not public.
        Class.forName("app.taldatia.navigation.TaldaTiaNavHostKt")
            .getDeclaredMethod("onCricketScoreCardClick", NavHostController::class.java, Integer::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(null, NavHostController(shell), fixtureId, "cricket")
        // nextStartedActivity is the intent the navigation call started from the shell. Building
        // MatchCenterActivity from it gives the activity the same extras the app would.
        val activity = Robolectric.buildActivity(MatchCenterActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        waitFor { activity.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == innings }
        val pager = activity.requireViewById<ViewPager>(R.id.view_pager)
        // Elvis binds tighter than >, so a child that is not a RecyclerView counts as 0 rows. A
        // page must hold strictly more than rows items.
        waitFor { (0 until pager.childCount).any { (pager.getChildAt(it) as? RecyclerView)?.adapter?.itemCount ?: 0 > rows } }
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }
        // A RecyclerView attaches row views only after layout. The unspecified measure and the
        // 1000 by 5000 px layout bind the rows that fit, so texts can read them.
        pages.forEach { it.measure(0, 0); it.layout(0, 0, 1000, 5000) }
        return pages.map { it.texts() }
    }

    @Test
    fun aCricketInningsPageListsItsBatsmenBowlersAndBallByBall() {
        // The second innings' page (shown): India batting against C. Hart, the last ball first.
        val shown = inningsPages(9201, 2, 100).first { "R. Sen 4 (61) 4s 1 6s 0 SR 6.56" in it }
        // Only the first ten texts are compared: the batting rows, extras, total, venue, the
        // bowler and the first ball-by-ball line. The figures work out as follows: strike rate 4
        // runs from 61 balls × 100 = 6.56, and economy 10 runs over 20 overs = 0.50.
        assertEquals(
            listOf(
                "Batting", "R. Sen 4 (61) 4s 1 6s 0 SR 6.56", "V. Rao 6 (59) 4s 0 6s 1 SR 10.17 not out",
                "Extras: b 0, lb 0, w 0, nb 0", "Total: 10/1 (20.0 ov)", "Venue: Harbour Ground",
                "Bowling", "C. Hart 20.0-18-10-1 Econ 0.50", "Ball by ball", "19.6 C. Hart to V. Rao, no run",
            ),
            shown.take(10),
        )
    }

    @Test
    fun aLiveInningsPageMarksTheStrikerAndTheBowlerOn() {
        // 9203 is under way (40 minutes in): England's first innings, O. Pike in after J. Ward's wicket.
        val shown = inningsPages(9203, 1, 40).single()
        // The message prints the whole page on failure. A star follows the name of the batsman on
        // strike and of the bowler on.
        assertTrue(shown.toString(), shown.any { it.startsWith("O. Pike * ") && it.endsWith("not out") })
        assertTrue(shown.toString(), shown.any { it.startsWith("B. Hale * ") })
        assertTrue(shown.toString(), shown.any { it.startsWith("J. Ward 5 ") && !it.endsWith("not out") })
    }
}
