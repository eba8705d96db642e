package sports

import com.sylavel.api.sports.v2.api.SportsApi
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
