/*
 * The setters store each part, and onLoadCompleted builds the text rows from what has been set and
 * redraws. The first row is the match title. Each later section appears under its heading only
 * when it has entries.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.HeadToHead
import com.sylavel.api.sports.model.Team

/**
 * Before a match: the two teams, their record against each other, each team's recent results
 * and where they stand on the ladder. Shown once the load completes.
 */
class FixtureListAdapter(private val context: Context) : TextRowsAdapter() {
    private var header: Fixture? = null
    private var headToHead: List<HeadToHead>? = null
    private var recent: List<List<Fixture>?>? = null
    private var ladder: List<Team>? = null

    fun setHeaderFixture(fixture: Fixture) {
        header = fixture
    }

    fun setMatches(matches: List<HeadToHead>?) {
        headToHead = matches
    }

    fun setResults(results: List<List<Fixture>?>?) {
        recent = results
    }

    fun setFixtures(teams: List<Team>?) {
        ladder = teams
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onLoadCompleted() {
        val fixture = header
        rows = buildList {
            // A team with an empty name is shown by its code.
            if (fixture != null) add("${fixture.teamA.name.ifEmpty { fixture.teamA.code }} v ${fixture.teamB.name.ifEmpty { fixture.teamB.code }}")
            headToHead?.takeIf { it.isNotEmpty() }?.let { records ->
                add("HEAD TO HEAD")
                // For example, "BRI: played 10, won 6, lost 3, drawn 1".
                records.forEach { add("${it.team.code}: played ${it.played}, won ${it.won}, lost ${it.lost}, drawn ${it.drawn}") }
            }
            // Null or empty team result lists are dropped. The section appears only if some
            // remain, and their results are listed team after team.
            recent?.filterNotNull()?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }?.let { forms ->
                add("RECENT RESULTS")
                forms.flatten().forEach { add("${it.round.name}: ${it.teamA.code} ${it.teamA.score} - ${it.teamB.score} ${it.teamB.code}") }
            }
            ladder?.takeIf { it.isNotEmpty() }?.let { teams ->
                add("LADDER")
                // Each ladder team's stats are joined as "key value" pairs, separated by commas.
                teams.forEach { team -> add("${team.code}: " + team.stats.orEmpty().entries.joinToString(", ") { "${it.key} ${it.value}" }) }
            }
        }
        notifyDataSetChanged()
    }
}
