package sports

import com.sylavel.api.sports.v2.api.SportsApi
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.cricket.ScoreResult
import network.ApiResult
import retrofit2.HttpException
import java.io.IOException

/** The scores API's series: a series' current season and a round's fixtures and results. */
class SportsRepository(private val api: SportsApi) {
    /** The series with its current season (its rounds and the round being played), or Error. */
    suspend fun fetchSeasons(sportsType: String, series: Int, apiKey: String): SeasonResponseWrapper =
        try {
            SeasonResponseWrapper.Success(sportsType, series, api.getCurrentSeason(sportsType, series, apiKey))
        } catch (e: HttpException) {
            SeasonResponseWrapper.Error
        } catch (e: IOException) {
            SeasonResponseWrapper.Error
        }

    /** The series with its current season: one call with [fetchSeasons]. */
    suspend fun getSeason(sportsType: String?, series: Int, apiKey: String): SeasonResponseWrapper =
        fetchSeasons(sportsType.orEmpty(), series, apiKey)

    /** A round's matches as a score card shows them: its fixtures, or the error to show. */
    fun getFixtures(sportsType: String, series: Int, seasonId: Int, round: Int, apiKey: String): Flow<ScoreResult> =
        getFixturesAndResults(sportsType, series, seasonId, round, apiKey).map {
            when (it) {
                is ApiResult.Success -> ScoreResult.Success(it.data.orEmpty())
                is ApiResult.Failure -> ScoreResult.Error(it.message.orEmpty())
                else -> ScoreResult.Error("Network Error Occurred")
            }
        }

    /** A round's matches, or the server's error, or NetworkError when there was no answer. */
    fun getFixturesAndResults(sportsType: String, series: Int, seasonId: Int, round: Int, apiKey: String): Flow<ApiResult<List<Fixture>>> =
        flow {
            emit(
                try {
                    ApiResult.Success(api.getFixturesAndResults(sportsType, series, seasonId, round, apiKey))
                } catch (e: HttpException) {
                    ApiResult.Failure(e.code(), e.message())
                } catch (e: IOException) {
                    ApiResult.NetworkError
                }
            )
        }
}
