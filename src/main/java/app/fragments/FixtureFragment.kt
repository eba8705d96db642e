/*
 * Shows one fixture and its match data in a list, taking the fixture from one of two sources
 * chosen by a boolean argument. When the flag is true it reads MatchStatsViewModel from the parent
 * fragment; otherwise it reads FixtureDetailViewModel from the activity. In both cases it copies
 * the source's apiKey into the activity-scoped FixtureMatchViewModel and handles the first result
 * the source delivers. It passes that Fixture to the adapter, then observes model.loadMatch to
 * bind the Match or show the empty view, and hides the progress indicator.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FixtureAdapter
import app.viewmodel.FixtureDetailViewModel
import app.viewmodel.FixtureMatchViewModel
import app.viewmodel.MatchStatsViewModel
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.handset.databinding.FragmentFixtureBinding

class FixtureFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentFixtureBinding? = null
    private var adapter: FixtureAdapter? = null
    /**
     * Assigned in onViewCreated, defaulting to false when there are no arguments; the !! check
     * there depends on that assignment.
     */
    private var isFromFragment: Boolean? = null
    private lateinit var model: FixtureMatchViewModel

    companion object Factory {
        /**
         * Stores the flag under "is_from_fragment", the key onViewCreated reads back.
         */
        fun newInstance(isFromFragment: Boolean) =
            FixtureFragment().apply {
                val args = Bundle()
                args.putBoolean("is_from_fragment", isFromFragment)
                arguments = args
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope, so any other fragment in the same activity that asks for
        // FixtureMatchViewModel gets this same instance.
        model = ViewModelProvider(requireActivity()).get(
            FixtureMatchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFixtureBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFromFragment = arguments?.getBoolean("is_from_fragment") ?: false
        if (isFromFragment!!) {
            // requireParentFragment throws if this fragment is not a child of another fragment, so
            // a true flag only works for nested use.
            val matchStats = ViewModelProvider(requireParentFragment()).get(
                MatchStatsViewModel::class.java)
            // The key is set before either observer can call loadMatch.
            model.setApiKey(matchStats.apiKey)
            // LiveData delivers values only once the view lifecycle is started, which is after
            // setupList has created the adapter.
            matchStats.result.observe(viewLifecycleOwner) {
                loadFixtureFromParent(matchStats, it)
            }
        } else {
            val fixtureDetailViewModel = ViewModelProvider(requireActivity()).get(
                FixtureDetailViewModel::class.java)
            model.setApiKey(fixtureDetailViewModel.apiKey)
            fixtureDetailViewModel.result.observe(viewLifecycleOwner) {
                loadFixtureFromActivity(fixtureDetailViewModel, it)
            }
        }

        setupList()
    }

    /**
     * The Pair's first element is cast to Fixture; a null pair or null first skips loading.
     * Observers are removed either way, so only the first delivered value is ever handled for this
     * view.
     */
    private fun loadFixtureFromParent(matchStats: MatchStatsViewModel, it: Pair<*, *>?) {
        (it?.first as Fixture?)?.let {
            adapter?.setFixture(it)
            model.loadMatch(it).observe(viewLifecycleOwner) { result ->
                showMatchFromParent(result as Match?)
            }
        }
        matchStats.result.removeObservers(viewLifecycleOwner)
    }

    /**
     * Same flow as loadFixtureFromParent, with the activity-scoped source.
     */
    private fun loadFixtureFromActivity(fixtureDetailViewModel: FixtureDetailViewModel, it: Pair<*, *>?) {
        (it?.first as Fixture?)?.let {
            adapter?.setFixture(it)
            model.loadMatch(it).observe(viewLifecycleOwner) { result ->
                showMatchFromActivity(result as Match?)
            }
        }
        fixtureDetailViewModel.result.removeObservers(viewLifecycleOwner)
    }

    /**
     * Progress is hidden whether or not a match could be bound.
     */
    private fun showMatchFromParent(match: Match?) {
        bindMatch(match)
        binding?.progress?.visibility = View.GONE
    }

    private fun showMatchFromActivity(match: Match?) {
        bindMatch(match)
        binding?.progress?.visibility = View.GONE
    }

    private fun setupList() {
        adapter = FixtureAdapter()
        binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            // Tells RecyclerView that changes to adapter content do not change the list's own
            // size.
            setHasFixedSize(true)
            adapter = this@FixtureFragment.adapter
        }
    }

    private fun bindMatch(match: Match?) {
        // Binds only when team A has a players list; a null match, teamA or players list shows the
        // empty view, which nothing here hides again.
        if (match?.teamA?.players != null) {
            adapter?.setMatch(match)
        } else {
            binding?.emptyView?.visibility = View.VISIBLE
        }
    }
}
