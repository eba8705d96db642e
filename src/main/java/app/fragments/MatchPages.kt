package app.fragments

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.FixtureDetailViewModel
import app.viewmodel.MatchStatsViewModel
import app.viewmodel.MatchViewModelFactory
import com.sylavel.api.sports.model.Fixture
import com.sylavel.couriermail.R

/**
 * A match centre page: rows of text worked out from the match the match centre loads (the parent
 * fragment's MatchStatsViewModel, or the match centre activity's FixtureDetailViewModel; shared, so
 * each refresh shows here too).
 */
internal fun Fragment.matchPage(rows: (Fixture) -> List<String>): View {
    val result = parentFragment?.let { parent -> matchStats(parent).result }
        ?: ViewModelProvider(requireActivity())[FixtureDetailViewModel::class.java].result
    val column = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(32, 16, 32, 16)
    }
    result.observe(viewLifecycleOwner) { result ->
        column.removeAllViews()
        result?.first?.let { fixture -> rows(fixture).forEach { column.addView(TextView(requireContext()).apply { text = it }) } }
    }
    return ScrollView(requireContext()).apply { addView(column) }
}

private fun Fragment.matchStats(parent: Fragment): MatchStatsViewModel {
    val extra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        parent.requireArguments().getSerializable("extra_args", ArticleFragmentExtra::class.java)
    } else {
        @Suppress("DEPRECATION")
        parent.requireArguments().getSerializable("extra_args") as ArticleFragmentExtra
    }!!
    return ViewModelProvider(parent, MatchViewModelFactory(extra.matchId, extra.sports, getString(R.string.scores_apikey)))
        .get(MatchStatsViewModel::class.java)
}

/** Each statistic of the two teams, side by side: "Possession: 55 - 45". */
internal fun teamStatRows(fixture: Fixture): List<String> {
    val a = fixture.teamA.stats.orEmpty()
    val b = fixture.teamB.stats.orEmpty()
    return listOf("${fixture.teamA.code} - ${fixture.teamB.code}") +
        (a.keys + b.keys).map { "$it: ${a[it] ?: "-"} - ${b[it] ?: "-"}" }
}

/** Each team's players, with their position and the value of each of their statistics. */
internal fun playerRows(fixture: Fixture, withStats: Boolean): List<String> =
    listOf(fixture.teamA, fixture.teamB).flatMap { team ->
        listOf(team.name.ifEmpty { team.code }) + team.players.orEmpty().map { player ->
            val stats = if (withStats) player.stats.orEmpty().entries.joinToString(", ", prefix = "  ") { "${it.key} ${it.value}" } else ""
            "${player.name} (${player.position})$stats"
        }
    }
