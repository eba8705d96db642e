/*
 * Loads SuperCoach player points for a fixture and publishes them grouped by team name. setFixture
 * derives a round from the fixture id and stores it. loadPlayers maps that round to an index for
 * the query, then filters the response by the stored round when it arrives. Because the callback
 * reads the field at response time, a later setFixture changes the filter for an earlier request
 * still in flight.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.SuperCoachPlayer
import com.sylavel.api.sports.service.SportsError
import com.sylavel.handset.config.AppConfig
import sportsrequest.FixtureRequest
import sportsrequest.ListCallback
import sportsapi.SportsApi
import retrofit2.Response

class SuperCoachViewModel(application: Application): AndroidViewModel(application) {

    private val baseId = 4447
    private val roundOffset = 44
    private var round = 0
    /**
     * Ascending thresholds, and findRoundIndex returns the position of the first one that exceeds
     * the round.
     */
    private val roundBoundaries = arrayOf(44, 49, 53, 57, 61, 65, 70, 74, 78, 82, 87, 92, 96, Int.MAX_VALUE)
    private val pointsLiveData = MutableLiveData<Map<String, List<SuperCoachPlayer>>?>()

    val points: MutableLiveData<Map<String, List<SuperCoachPlayer>>?>
        get() = pointsLiveData

    fun setFixture(fixture: Fixture?) {
        if (fixture != null) {
            // Round number derived from the fixture id
            round = fixture.id - baseId + roundOffset
            loadPlayers(fixture)
        }
    }

    private fun loadPlayers(fixture: Fixture) {
        val config = ConfigRegistry.getInstance(getApplication()).getConfig(AppConfig::class.java) as AppConfig

        val query = FixtureRequest()
        query.endpoint = config.supercoachEndpoints?.bblEndpoint
        // Round 47 is not below 44 but is below 49, so the index sent is 1. Round 37 would give 0.
        query.round = findRoundIndex()

        SportsApi.getService().getSuperCoachPoints(query, object : ListCallback {
            override fun onSuccess(response: Response<*>?) {
                // An unsuccessful response or a null body publishes null.
                if (response?.isSuccessful == true && response.body() != null) {
                    val players = (response.body() as List<SuperCoachPlayer>?)
                            ?.asSequence()
                            ?.filter { it.hasMatchStatsForFixture(round) }
                            ?.sortedWith(Comparator { o1, o2 -> compareValues(o2.points, o1.points) })
                            ?.groupBy { it.team.name }

                    pointsLiveData.value = players
                } else {
                    pointsLiveData.value = null
                }
            }

            override fun onError(error: SportsError?, msg: String?) {
                pointsLiveData.value = null
            }
        })
    }

    // Index of the first boundary above the current round, 1 if there is none
    private fun findRoundIndex(): Int {
        for (i in roundBoundaries.indices) {
            val bound = roundBoundaries[i]
            if (round < bound) return i
        }

        return 1
    }
}
