package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.functions.FlagResolver
import com.sylavel.api.sports.model.Fixture

/** A cricket match's summary: each team's innings. */
class CricketScoreSummaryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        matchPage { fixture ->
            listOf(fixture.teamA, fixture.teamB).map { "${it.name}: ${it.innings.orEmpty().joinToString(" & ")}" } + fixture.matchStatus
        }

    companion object {
        /** As the match centre activity places it over its tabs: the match comes from the activity. */
        fun newInstance(fixture: Fixture, flagResolver: FlagResolver, isLiveLayout: Boolean) = CricketScoreSummaryFragment()
    }
}
