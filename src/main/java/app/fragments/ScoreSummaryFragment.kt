/*
 * Builds a three-line summary of the shared match through matchPage.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sylavel.api.sports.model.Fixture

/** The match's summary: the score, the status, the round and the venue. */
class ScoreSummaryFragment : Fragment() {
    /**
     * The third line joins the round's short name and the venue with a comma and drops either when
     * null: "Rd 5, Oval" or just "Oval"; with both null it is blank.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        matchPage { fixture ->
            listOf(
                "${fixture.teamA.name} ${fixture.teamA.score} - ${fixture.teamB.score} ${fixture.teamB.name}",
                fixture.matchStatus,
                listOfNotNull(fixture.round.shortName, fixture.venue.name).joinToString(", "),
            )
        }

    companion object {
        fun newInstance(fixture: Fixture) = ScoreSummaryFragment()
    }
}
