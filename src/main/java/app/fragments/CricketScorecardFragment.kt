/*
 * Shows a cricket fixture's scorecard as one pager page per inning, with a tab strip of team
 * flags. Once its view exists, the fragment observes the activity-held FixtureDetailViewModel
 * result and passes each non-null fixture to bindFixture. bindFixture attaches the pager adapter
 * on the first bind of each view, then rebuilds pages and tabs only when the inning count changes.
 * mapTeamsByInning fills the shared teamsByInning map, which the adapter and populateTabs then
 * read. selectedInning carries the 1-based page across recreation through onSaveInstanceState and
 * onCreate.
 */
package app.fragments

import adapters.CricketScorecardPagerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Team
import com.sylavel.couriermail.R
import databinding.CricketScorecardBinding
import databinding.TabFlagBinding
import app.flags.FlagUtils
import util.FontLoader
import app.images.loadImageUrl
import app.viewmodel.FixtureDetailViewModel

open class CricketScorecardFragment : Fragment() {
    private var binding: CricketScorecardBinding? = null
    private lateinit var pagerAdapter: CricketScorecardPagerAdapter
    private val selectedInningKey = "key_selected_inning"
    /**
     * Keyed by 1-based inning number, so tab index idx reads key idx + 1; if both teams report the
     * same number, teamB's entry overwrites teamA's.
     */
    private val teamsByInning: HashMap<Int, Team> = hashMapOf()
    /**
     * A 1-based inning restored from saved state; -1 means nothing was saved, so bindFixture falls
     * back to the latest inning.
     */
    private var selectedInning = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Restore the selected inning on recreation
        selectedInning = savedInstanceState?.getInt(selectedInningKey, -1) ?: -1
        pagerAdapter = CricketScorecardPagerAdapter(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends updates at onDestroyView, the point where binding
        // is cleared.
        ViewModelProvider(requireActivity()).get(FixtureDetailViewModel::class.java).result.observe(viewLifecycleOwner) {
            if (it != null) {
                // A null first element casts to a null Fixture and is skipped, so the screen keeps
                // its last bound state.
                val fixture : Fixture? = it.first as Fixture?
                if (fixture != null) {
                    bindFixture(fixture)
                }
            }
        }
    }

    /**
     * An inning number of 0 or less counts as not played and gets no key, so a team that has
     * batted only once adds a single entry.
     */
    private fun mapTeamsByInning(fixture: Fixture) {
        teamsByInning.clear()
        arrayOf(fixture.teamA, fixture.teamB).forEach { team ->
            if (team.firstInning.number > 0) {
                teamsByInning[team.firstInning.number] = team
            }
            if (team.secondInning.number > 0) {
                teamsByInning[team.secondInning.number] = team
            }
        }
    }

    private fun setupTabLayout() {
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleTab(tab, true)
            }
        })
    }

    private fun populateTabs(inning: Int) {
        val inflater = LayoutInflater.from(context)
        // Tabs that already have a custom view keep it, so only tabs added by the latest rebuild
        // inflate a flag.
        repeat(times = binding!!.tabLayout.tabCount) { idx ->
            val tab = binding!!.tabLayout.getTabAt(idx)
            if (tab?.customView == null) {
                val teamCurrentInning = teamsByInning[(idx + 1)]
                val flagBinding = TabFlagBinding.inflate(inflater, binding?.tabLayout, false)
                val flagResId = FlagUtils.resourceFor("cricket", teamCurrentInning?.code)
                // Only the default flag triggers a remote load, with a URL built from the sport
                // name and the team id.
                if (flagResId == R.drawable.flag_default) {
                    //Default flag, can be loaded from server
                    val imageUrl = getString(R.string.flag_foxsports_endpoint, "cricket", teamCurrentInning?.id)
                    flagBinding.imageViewTeamFlag.loadImageUrl(imageUrl)
                } else {
                    flagBinding.imageViewTeamFlag.setImageResource(flagResId)
                }
                tab?.customView = flagBinding.root
            }
        }

        //Style the first tab by default.
        if (inning == 1) {
            styleTab(binding?.tabLayout!!.getTabAt(0), true)
        }
    }

    /**
     * Styles the tab custom view by applying or removing a background
     * and changing the text color according to whether the tab is active or not.
     *
     */
    private fun styleTab(tab: TabLayout.Tab?, active: Boolean) {
        // Update the tab background
        tab?.customView?.apply {
            // An inactive tab is set fully transparent rather than given another drawable, so only
            // the selected tab shows a background.
            if (active) {
                setBackgroundResource(R.drawable.bg_cricket_scorecard_tab)
            } else {
                //Transparent color
                setBackgroundColor(0x00000000)
            }
        }

        // Update the tab text color accordingly.
        tab?.customView?.findViewById<TextView>(android.R.id.text1)?.apply {
            // The text view is looked up by android.R.id.text1 inside the custom view; if the
            // layout lacks that id, only the background changes.
            if (active) {
                setTextColor(Color.WHITE)
                typeface = FontLoader.getTypeface(context, R.string.font_roboto_bold)
            } else {
                setTextColor(Color.BLACK)
                typeface = FontLoader.getTypeface(context, R.string.font_roboto_regular)
            }
        }
    }

    protected fun bindFixture(innings: Fixture?) {
        if (innings != null) {
            // The adapter, match type and tab listener are set up only on the first bind of each view.
            val newView = binding?.viewPager?.adapter == null
            if (newView) {
                //Apply the adapter
                binding?.viewPager?.adapter = pagerAdapter
                pagerAdapter.setMatchType(innings.matchType)
                //Setup and style the tab layout
                setupTabLayout()
            }

            // Stays true after a rebuild and after any repeat update other than the post-match,
            // zero-innings case.
            var hasData = true

            // The pages are rebuilt only when the number of innings changes or a new view is bound.
            // A repeat update with the same count keeps the current pages, tabs and selected page.
            if (newView || pagerAdapter.currentInnings != innings.innings) {
                mapTeamsByInning(innings)
                pagerAdapter.setInnings(innings.innings)
                pagerAdapter.setTeams(teamsByInning)
                pagerAdapter.notifyDataSetChanged()
                // For a fixture with 3 innings, a saved inning of 2 opens page index 1, and with
                // nothing saved it opens index 2. selectedInning is never reset here, so a saved
                // value also wins on later rebuilds in this instance.
                val inning = if (selectedInning >= 0) {
                    selectedInning
                } else {
                    innings.innings
                }

                populateTabs(inning)
                binding?.viewPager?.currentItem = inning - 1
            } else if (innings.isPostMatch && innings.innings == 0) {
                // This is reached only when no rebuild ran, so a first bind with zero innings
                // takes the rebuild branch and keeps the pager visible.
                hasData = false
            }

            binding?.tabLayout?.visibility = if (hasData) View.VISIBLE else View.GONE
            binding?.viewPager?.visibility = if (hasData) View.VISIBLE else View.GONE
            binding?.noDataView?.visibility = if (hasData) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CricketScorecardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is cleared, bindFixture's null-safe calls do nothing until onCreateView
        // inflates a new binding.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The 0-based pager page is saved as a 1-based inning; with no view, the previously
        // restored selectedInning is saved again.
        super.onSaveInstanceState(outState)
        //We need to save the selected inning so we can restore it on recreation.
        outState.putInt(selectedInningKey, binding?.viewPager?.currentItem?.plus(1) ?: selectedInning)
    }

}
