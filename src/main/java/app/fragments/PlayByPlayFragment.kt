/*
 * Lists the match's play-by-play entries through matchPage.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The match's events, newest first. */
class PlayByPlayFragment : Fragment() {
    /**
     * Reverses the received order: entries [A, B, C] show as C, B, A; a missing list shows
     * nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        matchPage { it.playByPlay.orEmpty().reversed() }

    companion object {
        fun newInstance(sport: String, matchId: String) = PlayByPlayFragment()
    }
}
