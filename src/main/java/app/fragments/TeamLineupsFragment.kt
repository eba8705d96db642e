/*
 * Shows playerRows without statistics for the shared match.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Each team's players and their positions, before the match. */
class TeamLineupsFragment : Fragment() {
    /**
     * Each team gives its name, or code when the name is empty, then one "<name> (<position>)" row
     * per player.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        matchPage { playerRows(it, withStats = false) }

    companion object {
        fun newInstance(inMatchCentre: Boolean) = TeamLineupsFragment()
    }
}
