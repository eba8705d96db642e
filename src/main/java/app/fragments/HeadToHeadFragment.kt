/*
 * Shows the head-to-head rows of the match the match centre loads, through matchPage.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The two teams' last meetings, newest first. */
class HeadToHeadFragment : Fragment() {
    private var matchId = ""
    private var sport = ""

    fun setMatchId(matchId: String) {
        this.matchId = matchId
    }

    fun setSport(sport: String) {
        this.sport = sport
    }

    /**
     * A fixture with no head-to-head list shows an empty page; each refresh of the match redraws
     * the rows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        matchPage { it.headToHead.orEmpty() }

    companion object {
        fun newInstance(inMatchCentre: Boolean) = HeadToHeadFragment()
    }
}
