/*
 * Shows playerRows with statistics for the match the match centre loads.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sylavel.api.sports.model.Fixture

/** Each team's players with their statistics. */
class PlayerStatsFragment : Fragment() {
    /**
     * A forward with stats {kicks: 12, marks: 5} reads "<name> (Forward)  kicks 12, marks 5".
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        matchPage { playerRows(it, withStats = true) }

    companion object {
        fun newInstance(fixture: Fixture) = PlayerStatsFragment()
    }
}
