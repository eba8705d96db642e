/*
 * Each public method reads the sport, series, season, team ids and key from one FixtureRequest. It
 * builds the Retrofit call and hands it to enqueue with a success lambda shaped for its callback.
 * Only a 2xx answer with a body reaches onSuccess. Any other answer, and any failed call, reaches
 * onError with the request URL.
 */
package sportsapi

import app.viewmodel.LadderCallback
import com.google.gson.Gson
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.HeadToHeadResponse
import com.sylavel.api.sports.model.Ladder
import com.sylavel.api.sports.service.SportsError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import sportsrequest.ListCallback
import sportsrequest.ResponseCallback
import sportsservice.SportsClient

/**
 * The scores API's series requests: a team's matches of a season (its form), two teams' record
 * against each other and a season's ladder, answered on the main thread. Requests go to the scores
 * client's base URL (the scores_base_url setting) when it is set, else to the request's own.
 */
class SportsApi private constructor() {
    /**
     * Paths are relative, so the chosen base URL must end in "/" for Retrofit to accept it and
     * append them.
     */
    private interface Service {
        @GET("{sport}/series/{series}/seasons/{season}/teams/{team}/fixturesandresults.json")
        fun teamForm(
            @Path("sport") sport: String, @Path("series") series: Int, @Path("season") season: Int,
            @Path("team") team: Int, @Query("userkey") apiKey: String,
        ): Call<List<Fixture>>

        @GET("{sport}/series/{series}/teams/{teamA}/headtohead/{teamB}.json")
        fun headToHead(
            @Path("sport") sport: String, @Path("series") series: Int, @Path("teamA") teamA: Int,
            @Path("teamB") teamB: Int, @Query("userkey") apiKey: String,
        ): Call<HeadToHeadResponse>

        @GET("{sport}/series/{series}/seasons/{season}/ladder.json")
        fun ladder(
            @Path("sport") sport: String, @Path("series") series: Int, @Path("season") season: Int,
            @Query("userkey") apiKey: String,
        ): Call<Ladder>
    }

    /**
     * A new Retrofit and service are built for every call, so a change to SportsClient's baseUrl
     * takes effect on the next request.
     */
    private fun service(request: FixtureRequest): Service =
        Retrofit.Builder().baseUrl(SportsClient.getInstance().baseUrl ?: request.baseUrl.orEmpty())
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(Service::class.java)

    /**
     * Only teamAId goes into this path; teamBId is not read.
     */
    fun getTeamForm(request: FixtureRequest, callback: ListCallback) = enqueue(
        service(request).teamForm(request.sport.orEmpty(), request.seriesId, request.seasonId, request.teamAId, request.apiKey.orEmpty()),
        { callback.onSuccess(it) }, callback::onError,
    )

    /**
     * No season is part of this path; teamAId and teamBId fill the two team slots in that order.
     */
    fun getHeadToHead(request: FixtureRequest, callback: ResponseCallback) = enqueue(
        service(request).headToHead(request.sport.orEmpty(), request.seriesId, request.teamAId, request.teamBId, request.apiKey.orEmpty()),
        { callback.onSuccess(it) }, callback::onError,
    )

    /**
     * Unlike the other two, the ladder callback receives the decoded body alongside the response.
     */
    fun getLadder(request: FixtureRequest, callback: LadderCallback) = enqueue(
        service(request).ladder(request.sport.orEmpty(), request.seriesId, request.seasonId, request.apiKey.orEmpty()),
        { callback.onSuccess(it.body(), it) }, callback::onError,
    )

    private fun <T> enqueue(call: Call<T>, onSuccess: (Response<T>) -> Unit, onError: (SportsError?, String?) -> Unit) {
        // The URL is read before enqueueing so both error paths can report which request it was.
        val url = call.request().url.toString()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A 204 answer has no body in Retrofit, so it fails this check and is reported as
                // SportsError(204, message).
                if (response.isSuccessful && response.body() != null) onSuccess(response)
                else onError(SportsError(response.code(), response.message()), url)
            }

            // Code 0 marks a call that produced no HTTP answer, such as a lost connection; the
            // throwable's message is kept.
            override fun onFailure(call: Call<T>, t: Throwable) = onError(SportsError(0, t.message), url)
        })
    }

    companion object {
        /**
         * Created eagerly and shared by every caller; it holds no state of its own.
         */
        private val service = SportsApi()

        @JvmStatic
        fun getService() = service
    }
}
