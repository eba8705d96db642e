/*
 * Shows one sports series' fixtures and results by round. onViewCreated parses the sport and
 * series id from the endpoint argument and builds a SportsRepository on Retrofit with Gson. It
 * then fetches the seasons and fills a TabLayout with the current season's rounds. Each tab
 * selection starts a coroutine that collects that round's fixtures into FixturesAdapter,
 * cancelling the one before. showError hides the spinner and shows the error view when the
 * endpoint, the season or a fixtures result fails.
 */
package fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sylavel.api.sports.v2.api.SportsApi
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import com.sylavel.couriermail.R
import com.sylavel.handset.MatchCenterActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sports.SportsRepository

/**
 * A series' scores by round: the current season's rounds as tabs, the current one first shown, and
 * the chosen round's fixtures and results; a match opens the match centre. The endpoint names the
 * series as {sport}/series/{id} (a scores URL or path).
 */
class SportsFragment : Fragment() {
    private lateinit var rounds: TabLayout
    private lateinit var list: RecyclerView
    private lateinit var progress: View
    private lateinit var error: TextView
    /**
     * Created with the fragment rather than the view; its sport is set from the endpoint before
     * any fixtures reach it.
     */
    private val fixtures = FixturesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sports, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rounds = ViewCompat.requireViewById(view, R.id.rounds)
        list = ViewCompat.requireViewById(view, R.id.fixtures)
        progress = ViewCompat.requireViewById(view, R.id.progress)
        error = ViewCompat.requireViewById(view, R.id.error_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = fixtures
        // find matches anywhere in the string and takes the path segment just before /series/: for
        // "cricket/series/123", group 1 is "cricket" and group 2 is "123". A missing argument
        // becomes an empty string, which never matches and shows the error.
        val series = Regex("([^/]+)/series/(\\d+)").find(requireArguments().getString(ENDPOINT).orEmpty())
        if (series == null) {
            showError()
            return
        }
        val sport = series.groupValues[1]
        fixtures.sport = sport
        val repository = SportsRepository(
            Retrofit.Builder().baseUrl(getString(R.string.scores_base_url))
                .addConverterFactory(GsonConverterFactory.create()).build().create(SportsApi::class.java)
        )
        val apiKey = getString(R.string.scores_apikey)
        // The view's lifecycle scope cancels this fetch, and every round load started from it,
        // once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = repository.fetchSeasons(sport, series.groupValues[2].toInt(), apiKey)
            // seasonId is null when the answer is not a Success or carries no current season or no
            // id; in each case only the error view is shown.
            val season = (response as? SeasonResponseWrapper.Success)?.season?.currentSeason
            val seasonId = season?.id
            if (seasonId == null) {
                showError()
                return@launch
            }
            val all = season.rounds.orEmpty()
            // Tabs are added unselected, and the listener is registered only after the current tab
            // is selected, so none of this starts a load; the first load is the explicit call at
            // the end. A round with no name is labelled with its number.
            all.forEach { rounds.addTab(rounds.newTab().setText(it.name ?: it.number?.toString()), false) }
            // indexOfFirst gives -1 when no round has the current round's number, and
            // coerceAtLeast turns that into the first tab. With rounds numbered 1, 2, 3 and
            // current round 2, the index is 1.
            val current = all.indexOfFirst { it.number == season.currentRound?.number }.coerceAtLeast(0)
            rounds.getTabAt(current)?.select()
            var job: Job? = null
            // An index with no round, or a round with no number, starts nothing and leaves the
            // list as it was.
            val load = { index: Int ->
                val round = all.getOrNull(index)?.number
                if (round != null) {
                    // Cancelling the previous round's collection keeps a slower earlier answer
                    // from replacing the fixtures of the tab now chosen.
                    job?.cancel()
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        progress.visibility = View.VISIBLE
                        // Every emission hides the spinner. A Success hides the error and replaces
                        // the list; any other result shows the error view while the last fixtures
                        // stay listed.
                        repository.getFixturesAndResults(sport, response.series, seasonId, round, apiKey).collect {
                            progress.visibility = View.GONE
                            if (it is ApiResult.Success) {
                                error.visibility = View.GONE
                                fixtures.show(it.data)
                            } else showError()
                        }
                    }
                }
            }
            rounds.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = load(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            load(current)
        }
    }

    /**
     * Shared by the unmatched endpoint, the missing season and each failed fixtures result.
     */
    private fun showError() {
        progress.visibility = View.GONE
        error.visibility = View.VISIBLE
    }

    /** A round's matches: the score (or the teams before kick-off) and the match's state. */
    private class FixturesAdapter : RecyclerView.Adapter<FixturesAdapter.Row>() {
        class Row(val text: TextView) : RecyclerView.ViewHolder(text)

        var sport = ""
        private var items: List<Fixture> = emptyList()

        fun show(fixtures: List<Fixture>) {
            items = fixtures
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val fixture = items[position]
            // Only the non-null parts are joined, with a spaced dot: a summary "2-1" and status
            // "FT" read "2-1  ·  FT", and with both null the row is blank.
            holder.text.text = listOfNotNull(fixture.shortScoreSummary, fixture.matchStatus).joinToString("  ·  ")
            // The match centre gets the fixture's own sport when present, otherwise the sport
            // parsed from the endpoint.
            holder.text.setOnClickListener {
                it.context.startActivity(
                    Intent(it.context, MatchCenterActivity::class.java)
                        .putExtra("extra_fixture_id", fixture.fixtureId.toString())
                        .putExtra("extra_sport", fixture.sport ?: sport)
                )
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val ENDPOINT = "endpoint"
        private const val SECTION_PATH = "section_path"

        fun newInstance(endPointUrl: String, sectionPath: String) = SportsFragment().apply {
            arguments = Bundle().apply {
                putString(ENDPOINT, endPointUrl)
                putString(SECTION_PATH, sectionPath)
            }
        }
    }
}
