package adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sylavel.api.sports.model.MatchType
import com.sylavel.api.sports.model.Team

/** A cricket match's innings as pages, in order: the batting team and its score in that innings. */
class CricketScorecardPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    var currentInnings = 0
        private set
    private var matchType: MatchType? = null
    private var teams: Map<Int, Team> = emptyMap()

    fun setMatchType(matchType: MatchType) {
        this.matchType = matchType
    }

    fun setInnings(innings: Int) {
        currentInnings = innings
    }

    fun setTeams(teams: HashMap<Int, Team>) {
        this.teams = HashMap(teams)
    }

    override fun getCount() = currentInnings

    override fun getPageTitle(position: Int): CharSequence = teams[position + 1]?.code.orEmpty()

    override fun getItem(position: Int): Fragment {
        val team = teams[position + 1]
        val inning = if (team?.secondInning?.number == position + 1) team.secondInning else team?.firstInning
        return InningFragment().apply {
            arguments = Bundle().apply {
                putString("line", if (team == null) "" else "${team.name.ifEmpty { team.code }} ${inning?.runs}/${inning?.wickets} (${inning?.overs} ov)")
            }
        }
    }

    override fun getItemPosition(`object`: Any) = POSITION_NONE

    /** One innings' page. */
    class InningFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(requireContext()).apply {
                setPadding(32, 16, 32, 16)
                text = requireArguments().getString("line")
            }
    }
}
