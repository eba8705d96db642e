/*
 * Shows a fixture's recent results, head-to-head and ladder in a single recycler list, with a
 * header for the fixture itself. The fixture and API key come from one of two view models:
 * MatchStatsViewModel from the parent fragment when the "is_from_fragment" argument is true,
 * otherwise FixtureDetailViewModel from the activity. Both are handed to the activity-scoped
 * FixtureViewModel. Its LiveData streams then feed the adapter, and its load state toggles the
 * progress and error views.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FixtureListAdapter
import app.viewmodel.FixtureDetailViewModel
import app.viewmodel.FixtureViewModel
import app.viewmodel.MatchStatsViewModel
import com.sylavel.handset.view.SpacingItemDecoration
import databinding.FixtureFragmentBinding

class FixtureListFragment : Fragment() {
    private var binding: FixtureFragmentBinding? = null
    /**
     * Scoped to the activity in onCreate, so other fragments in the same activity share this
     * instance and its loaded data.
     */
    private lateinit var model: FixtureViewModel
    private var adapter: FixtureListAdapter? = null
    private var matchId: String? = null
    private var sport: String? = null
    private var isFromFragment: Boolean? = null
    companion object {
        fun newInstance(isFromFragment: Boolean): FixtureListFragment {
            val fm = FixtureListFragment()
            val bundle = Bundle().apply {
                putBoolean("is_from_fragment", isFromFragment)
            }
            fm.arguments = bundle
            return fm
        }
    }

    /**
     * Stored in a plain field, so unlike the arguments this value is not restored when the system
     * recreates the fragment.
     */
    fun setMatchId(matchId: String) {
        this.matchId = matchId
    }

    fun setSport(sport: String) {
        this.sport = sport
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity())[FixtureViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FixtureFragmentBinding.inflate(inflater, container, false)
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
        // getBoolean already yields false for a missing key; the elvis covers the case where
        // arguments itself is null.
        isFromFragment = arguments?.getBoolean("is_from_fragment") ?: false
        if(isFromFragment == true){
            val viewModel = ViewModelProvider(requireParentFragment())[MatchStatsViewModel::class.java]
            // The key is set before the fixture, which arrives later through the observer below.
            this@FixtureListFragment.model.setKey(viewModel.getApiKey())
            // LiveData only delivers once viewLifecycleOwner is started, after onViewCreated
            // returns, so the adapter made by setupRecyclerView exists by then.
            viewModel.result.observe(viewLifecycleOwner) {
                it?.first?.let { fixture ->
                    adapter?.setHeaderFixture(fixture)
                    this@FixtureListFragment.model.setFixture(fixture)
                }
                // Drops every observer this view lifecycle has on result after the first emission.
                // If that value is null or has no first element, no fixture is set.
                viewModel.result.removeObservers(viewLifecycleOwner)
            }
        }else{
            val viewModel = ViewModelProvider(requireActivity())[FixtureDetailViewModel::class.java]
            this@FixtureListFragment.model.setKey(viewModel.getApiKey())
            viewModel.result.observe(viewLifecycleOwner) {
                it?.first?.let { fixture ->
                    adapter?.setHeaderFixture(fixture)
                    this@FixtureListFragment.model.setFixture(fixture)
                }
                viewModel.result.removeObservers(viewLifecycleOwner)
            }
        }



        model.recentResults.observe(viewLifecycleOwner) {
            adapter?.setMatches(it)
        }
        model.headToHead.observe(viewLifecycleOwner) {
            adapter?.setResults(it)
        }
        model.ladder.observe(viewLifecycleOwner) {
            adapter?.setFixtures(it)
        }
        // Only COMPLETED and ERROR change the views; any other state leaves the progress indicator
        // showing.
        model.state.observe(viewLifecycleOwner) {
            if (it == FixtureViewModel.LoadState.COMPLETED) {
                adapter?.onLoadCompleted()
                binding?.progress?.visibility = View.GONE
            } else if (it == FixtureViewModel.LoadState.ERROR) {
                binding?.errorView?.visibility = View.VISIBLE
                binding?.progress?.visibility = View.GONE
            }
        }
        setupRecyclerView()
    }
    private fun setupRecyclerView() {
        // A new adapter is built on every view creation, so data reaches it only through the
        // observers registered above.
        adapter = FixtureListAdapter(
            requireContext().applicationContext,
        )
        binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@FixtureListFragment.adapter
            addItemDecoration(SpacingItemDecoration(context))
        }
    }

}
