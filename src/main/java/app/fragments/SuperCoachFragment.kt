/*
 * Merges both teams' players, ranks them by SuperCoach points and shows one line each through
 * matchPage.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The match's players by SuperCoach (fantasy) points, most first. */
class SuperCoachFragment : Fragment() {
    /**
     * Players keep their team's code through the sort, which is stable, so ties stay in team and
     * list order; 87 points for code ABC reads "87  <name> (ABC)".
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        matchPage { fixture ->
            listOf(fixture.teamA, fixture.teamB).flatMap { team -> team.players.orEmpty().map { team.code to it } }
                .sortedByDescending { it.second.superCoach }
                .map { (code, player) -> "${player.superCoach}  ${player.name} ($code)" }
        }

    companion object {
        fun newInstance(
            inMatchCentre: Boolean,
            sport: String,
            isPreMatch: Boolean,
            matchId: String,
            season: Int,
            round: Int,
            teamA: String,
            teamB: String,
        ) = SuperCoachFragment()
    }
}
