/*
 * Shows one innings of a cricket match as a scrolling list. newInstance stores the innings index
 * in the arguments, and onCreate passes it, with the apiKey of the activity-wide
 * FixtureDetailViewModel, to a fragment-scoped LiveScoreViewModel. onViewCreated builds the
 * adapter and then attaches LiveData observers. Fixture results from the shared model go into the
 * live score model and the adapter's venue, while batsmen, bowlers, stats, commentary and state
 * each feed one adapter method. The binding is cleared in onDestroyView and the adapter is rebuilt
 * for each new view, so every callback reaches them through null-safe calls.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapters.CricketListItem
import app.databinding.MatchBinding
import app.viewmodel.FixtureDetailViewModel
import app.viewmodel.LiveScoreViewModel
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Inning
import com.sylavel.handset.view.SpacingItemDecoration

class MatchFragment: Fragment() {

    companion object Factory {
        /**
         * The innings index is kept in the arguments so the fragment can be recreated by the
         * framework with it intact; onCreate reads it back under the same key.
         */
        fun newInstance(inning: Int): MatchFragment {
            return MatchFragment().apply {
                arguments = Bundle().apply {
                    putInt("bundle_key_inning", inning)
                }
            }
        }
    }

    private var binding: MatchBinding? = null
    private lateinit var model: LiveScoreViewModel
    private var adapter: CricketListItem? = null

    /**
     * The pair's first element must be a Fixture or null; a null pair or a null first element
     * skips both updates.
     */
    private val onFixtureChanged: (Pair<*, *>?) -> Unit = {
        (it?.first as Fixture?)?.let { data ->
            model.updateFixture(data)
            adapter?.venue = data.venue
        }
    }
    private val updateFirstList: (List<Any>?) -> Unit = { items ->
        adapter?.setFirstList(items)
    }
    private val updateSecondList: (List<Any>?) -> Unit = { items ->
        adapter?.setSecondList(items)
    }
    private val updateInning: (Inning?) -> Unit = { inning ->
        adapter?.setInning(inning)
    }
    private val updateCommentary: (List<Any>?) -> Unit = { items ->
        adapter?.setCommentary(items)
    }

    /**
     * Only COMPLETED reaches the adapter; any other state, or null, is ignored.
     */
    private val onStatusChanged: (LiveScoreViewModel.MatchState?) -> Unit = {
        if(it == LiveScoreViewModel.MatchState.COMPLETED) {
            adapter?.onMatchCompleted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The match's view model is activity-scoped and shared; each innings page keeps its own
        // live score view model, so the pages of the other innings don't change its innings.
        model = ViewModelProvider(this).get(LiveScoreViewModel::class.java)
        // If the arguments or the key are missing, this falls back to innings 0.
        model.setInnings(this.arguments?.getInt("bundle_key_inning", 0) ?: 0)
        val boardViewModel = ViewModelProvider(requireActivity()).get(FixtureDetailViewModel::class.java)
        model.initCriteria(boardViewModel.apiKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MatchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // These observers use the view lifecycle, so LiveData delivers only from STARTED
        // onward. By then the adapter above has been created for this view.
        val boardViewModel = ViewModelProvider(requireActivity()).get(FixtureDetailViewModel::class.java)
        boardViewModel.result.observe(viewLifecycleOwner, onFixtureChanged)
        model.batsmen.observe(viewLifecycleOwner, updateFirstList)
        model.bowlers.observe(viewLifecycleOwner, updateSecondList)
        model.matchStats.observe(viewLifecycleOwner, updateInning)
        model.matchInfo.observe(viewLifecycleOwner, updateCommentary)
        model.state.observe(viewLifecycleOwner, onStatusChanged)
    }

    private fun setupRecyclerView() {
        adapter = CricketListItem(requireContext())
        // Turning off change animations stops rows from cross-fading each time live data rebinds
        // them; the cast assumes the RecyclerView's default item animator, which is a
        // SimpleItemAnimator.
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // The qualified name is needed because, inside apply, a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@MatchFragment.adapter
            addItemDecoration(SpacingItemDecoration(context))

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }
}
