/*
 * A Robolectric test that GamesFragment builds one card per game in the registered AppConfig and
 * reports the tapped card's section to its host. Host is a bare FragmentActivity implementing the
 * selection listener and recording titles; the config is registered before the fragment is added,
 * and the fragment goes into a FrameLayout container made at run time.
 */
package com.sylavel.handset.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.couriermail.R
import com.sylavel.handset.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamesFragmentTest {
    /** A host as the older shell's games screen is: it hears which game was picked. */
    class Host : FragmentActivity(), GamesFragment.SectionSelectedListener {
        /**
         * Titles in tap order.
         */
        val picked = mutableListOf<String?>()
        override fun onSectionSelected(puzzle: Section) { picked += puzzle.title }
    }

    @Test
    fun showsACardPerConfiguredGameAndReportsTheTappedOne() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val host = controller.get()
        // Registered before the fragment is added, so it builds its cards from these two games.
        ConfigRegistry.getInstance(host).register(AppConfig(games = listOf("Sudoku", "Quick crossword").map { title ->
            Section(title = title, slug = title.lowercase(), icon = "drawable/puzzles_sudoku")
        }))
        host.setContentView(FrameLayout(host).apply { id = View.generateViewId() })
        val frame = host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // commitNow() adds the fragment at once, so its views exist before the lookups.
        host.supportFragmentManager.beginTransaction().add(frame.id, GamesFragment.newInstance(false)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val cards = host.findViewById<ViewGroup>(R.id.layout_games_container)
        assertEquals(2, cards.childCount)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.games_title).visibility)
        // Card 1 is the second game, Quick crossword.
        cards.getChildAt(1).performClick()
        assertEquals(listOf("Quick crossword"), host.picked)
        // Tears the activity down and runs what it queued before the next test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
