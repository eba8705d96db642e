/*
 * Loads comparison data for one fixture and publishes it through LiveData with a load state:
 * head-to-head records, the last five completed matches of each team, and ladder rows for both
 * teams. Each request wraps a callback API in a CompletableDeferred that completes with null on
 * error, so one coroutine can await all four. Queries are built from the key and fixture stored on
 * the instance, so setKey should be called before setFixture for the key to be sent.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.HeadToHead
import com.sylavel.api.sports.model.HeadToHeadResponse
import com.sylavel.api.sports.model.Ladder
import com.sylavel.api.sports.model.Team
import com.sylavel.api.sports.service.SportsError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sportsapi.FixtureRequest
import app.viewmodel.LadderCallback
import sportsrequest.ListCallback
import sportsrequest.ResponseCallback
import sportsapi.SportsApi
import retrofit2.Response

class FixtureViewModel : ViewModel() {
    private var key: String? = null
    private var fixture: Fixture? = null
    /**
     * Gates setFixture, and after a load it is set false only when all four results are non-null,
     * so later calls are then ignored.
     */
    private var enabled: Boolean = true

    val recentResults = MutableLiveData<List<HeadToHead>?>()
    /**
     * Holds two entries, team A's recent form first and team B's second, either of which may be
     * null.
     */
    val headToHead = MutableLiveData<List<List<Fixture>?>>()
    val ladder = MutableLiveData<List<Team>?>()

    val state = MutableLiveData<LoadState>()

    fun setKey(key: String) {
        this.key = key
    }

    fun setFixture(fixture: Fixture?) {
        if (!enabled) return
        if (fixture != null) {
            this.fixture = fixture

            // Set before launching so observers see IN_PROGRESS synchronously.
            state.value = LoadState.IN_PROGRESS

            // All four requests are started before any await, so they run concurrently. The Main
            // dispatcher lets the LiveData values below be set directly.
            GlobalScope.launch(Dispatchers.Main) {
                val h2h = requestHeadToHead()
                val teamAForm = requestTeamForm(fixture.teamA.id)
                val teamBForm = requestTeamForm(fixture.teamB.id)
                val ladderList = requestLadder()

                // The comparator inspects only its first argument and treats an entry for team A
                // as smaller.
                val headToHead = h2h.await()?.sortedWith(Comparator { o1, _ -> if (o1.team.id == fixture.teamA.id) -1 else 1 })

                // Keeps post-match fixtures, takes the last five in list order and reverses them.
                // For example, seven completed matches m1 to m7 give m7, m6, m5, m4, m3.
                val recentA = teamAForm.await()
                        ?.filter(Fixture::isPostMatch)
                        ?.takeLast(5)
                        ?.reversed()

                val recentB = teamBForm.await()
                        ?.filter(Fixture::isPostMatch)
                        ?.takeLast(5)
                        ?.reversed()

                // Ladder rows are narrowed to the two fixture teams before ordering.
                val ladder = ladderList.await()?.teams
                        ?.filter { it.id == fixture.teamA.id || it.id == fixture.teamB.id }
                        ?.sortedWith(Comparator { o1, _ -> if (o1.id == fixture.teamA.id) -1 else 1 })

                recentResults.value = headToHead
                this@FixtureViewModel.headToHead.value = listOf(recentA, recentB)
                this@FixtureViewModel.ladder.value = ladder

                // Further loads stay allowed until every request has returned data
                enabled = headToHead == null || recentA == null || recentB == null || ladder == null

                // ERROR only when all four lists came back non-null and empty. Any null result
                // counts as COMPLETED, so a null head-to-head with the other three empty still
                // gives COMPLETED.
                state.value = if (headToHead?.isEmpty() == true && recentA?.isEmpty() == true && recentB?.isEmpty() == true && ladder?.isEmpty() == true) {
                    LoadState.ERROR
                } else {
                    LoadState.COMPLETED
                }
            }
        }
    }

    private fun buildFixtureQuery(): FixtureRequest {
        val q = FixtureRequest()
        q.apiKey = key

        // With no fixture stored, the query carries only the key.
        fixture?.let {
            q.sport = it.sport
            q.seriesId = it.series?.id ?: 0
            q.seasonId = it.season?.id ?: 0
            q.teamAId = it.teamA?.id ?: 0
            q.teamBId = it.teamB?.id ?: 0
            // A missing round becomes -1, while missing series, season or team ids become 0.
            q.round = it.round?.number ?: -1
        }

        return q
    }

    private fun requestTeamForm(teamId: Int): Deferred<List<Fixture>?> {
        val result = CompletableDeferred<List<Fixture>?>()
        val query = buildFixtureQuery()
        // Overwrites teamAId so each form request targets a single team, whichever side it plays
        // on.
        query.teamAId = teamId

        SportsApi.getService().getTeamForm(query, object : ListCallback {
            override fun onSuccess(response: Response<*>?) {
                // A null response or body completes with null, the same as an error.
                val form = response?.body() as List<Fixture>?
                result.complete(form)
            }

            override fun onError(error: SportsError?, msg: String?) {
                // Completing with null rather than exceptionally means the awaits in setFixture do
                // not throw for API errors.
                result.complete(null)
                error?.printStackTrace()
            }
        })
        return result
    }

    private fun requestHeadToHead(): Deferred<List<HeadToHead>?> {
        val result = CompletableDeferred<List<HeadToHead>?>()
        val query = buildFixtureQuery()
        SportsApi.getService().getHeadToHead(query, object : ResponseCallback {
            override fun onError(error: SportsError?, msg: String?) {
                result.complete(null)
                error?.printStackTrace()
            }

            override fun onSuccess(response: Response<*>?) {
                // Only the head_to_head_collection of the response is passed on.
                val r = response?.body() as HeadToHeadResponse?
                result.complete(r?.head_to_head_collection)
            }
        })

        return result
    }

    private fun requestLadder(): Deferred<Ladder?> {
        val result = CompletableDeferred<Ladder?>()
        val query = buildFixtureQuery()

        SportsApi.getService().getLadder(query, object : LadderCallback {
            override fun onSuccess(ladder: Ladder?, response: Response<*>?) {
                result.complete(ladder)
            }

            override fun onError(error: SportsError?, msg: String?) {
                result.complete(null)
                error?.printStackTrace()
            }
        })

        return result
    }

    enum class LoadState {
        IN_PROGRESS,
        COMPLETED,
        ERROR
    }
}
