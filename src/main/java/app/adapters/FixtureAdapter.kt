/*
 * setMatch puts the players of both teams into one list, highest SuperCoach points first. Each row
 * reads "points  name (team code)", and the whole list is redrawn.
 */
package app.adapters

import android.annotation.SuppressLint
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match

/** A match's players by SuperCoach (fantasy) points, most first, each with their team. */
class FixtureAdapter : TextRowsAdapter() {
    private var fixture: Fixture? = null

    fun setFixture(fixture: Fixture) {
        this.fixture = fixture
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMatch(match: Match) {
        // listOfNotNull skips a missing team, and a null player list counts as no players.
        rows = listOfNotNull(match.teamA, match.teamB)
            .flatMap { team -> team.players.orEmpty().map { team.code to it } }
            .sortedByDescending { it.second.superCoach }
            .map { (code, player) -> "${player.superCoach}  ${player.name} ($code)" }
        notifyDataSetChanged()
    }
}
