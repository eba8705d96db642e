package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.fragments.MatchFragment
import com.sylavel.api.sports.model.MatchType
import com.sylavel.api.sports.model.Team

/** A cricket match's innings as pages, in order: each innings' ball-by-ball list, titled by its batting team. */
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

    /** The innings' ball-by-ball list (innings are numbered from 1). */
    override fun getItem(position: Int): Fragment = MatchFragment.newInstance(position + 1)

    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
