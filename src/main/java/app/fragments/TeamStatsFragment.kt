/*
 * Shows teamStatRows for the shared match.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sylavel.api.sports.model.Fixture

/** The two teams' statistics side by side. */
class TeamStatsFragment : Fragment() {
    /**
     * Keys come from both teams once each, A's first; a missing side shows "-": A {Shots: 9} and B
     * {} give "Shots: 9 - -".
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        matchPage(::teamStatRows)

    companion object {
        fun newInstance(fixture: Fixture, isLiveLayout: Boolean, inMatchCentre: Boolean = false) = TeamStatsFragment()
    }
}
