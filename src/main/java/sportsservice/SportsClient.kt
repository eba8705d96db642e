/*
 * Fetches a single match, by fixture id or match id, as a Fixture, or as a Match with its teams.
 * It reports the decoded body or an error to the caller's callback. Its baseUrl is also read by
 * the series and innings services, so setting it on the shared instance redirects every scores
 * request built afterwards. A 2xx answer with a body goes to onSuccess with the response; anything
 * else goes to onError with the request URL.
 */
package sportsservice

import com.google.gson.Gson
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.api.sports.service.SportsError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import sportsapi.FixtureCallback
import sportsapi.FixtureRequest
import sportsapi.MatchCallback

/**
 * The scores API client: a match by fixture id or by match id, answered on the main thread. Requests
 * go to baseUrl (the app's scores_base_url setting) when it is set, else to the request's own.
 */
class SportsClient private constructor() {
    /**
     * This is read each time a service is built, not once. When it is null, the request's own
     * baseUrl is used, which must then be set and end in "/".
     */
    var baseUrl: String? = null

    private interface ScoresService {
        @GET("{sport}/fixtures/{id}.json")
        fun fixture(@Path("sport") sport: String, @Path("id") id: String, @Query("userkey") apiKey: String): Call<Fixture>

        /**
         * match and matchTeams share one path; they differ only in decoding the answer as Fixture
         * or as Match.
         */
        @GET("{sport}/matches/{id}.json")
        fun match(@Path("sport") sport: String, @Path("id") id: String, @Query("userkey") apiKey: String): Call<Fixture>

        @GET("{sport}/matches/{id}.json")
        fun matchTeams(@Path("sport") sport: String, @Path("id") id: String, @Query("userkey") apiKey: String): Call<Match>
    }

    private fun service(request: FixtureRequest): ScoresService =
        Retrofit.Builder().baseUrl(baseUrl ?: request.baseUrl.orEmpty())
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(ScoresService::class.java)

    /**
     * This uses fixtureId on the fixtures path, while fetchMatchFixture uses matchId on the
     * matches path.
     */
    fun fetchFixture(request: FixtureRequest, callback: FixtureCallback) =
        enqueue(service(request).fixture(request.sport.orEmpty(), request.fixtureId.orEmpty(), request.apiKey.orEmpty()), callback)

    fun fetchMatchFixture(request: FixtureRequest, callback: FixtureCallback) =
        enqueue(service(request).match(request.sport.orEmpty(), request.matchId.orEmpty(), request.apiKey.orEmpty()), callback)

    /** A match's teams with their players. */
    fun fetchMatch(request: FixtureRequest, callback: MatchCallback) {
        // enqueue only takes Fixture calls, so this Match call applies the same success rule
        // inline.
        val call = service(request).matchTeams(request.sport.orEmpty(), request.matchId.orEmpty(), request.apiKey.orEmpty())
        val url = call.request().url.toString()
        call.enqueue(object : Callback<Match> {
            override fun onResponse(call: Call<Match>, response: Response<Match>) {
                val match = response.body()
                // A 204 has no body, so it is reported as SportsError(204, message) rather than as
                // success.
                if (response.isSuccessful && match != null) callback.onSuccess(match, response)
                else callback.onError(SportsError(response.code(), response.message()), url)
            }

            // Code 0 means the call got no HTTP answer; the URL identifies which request failed.
            override fun onFailure(call: Call<Match>, t: Throwable) = callback.onError(SportsError(0, t.message), url)
        })
    }

    private fun enqueue(call: Call<Fixture>, callback: FixtureCallback) {
        val url = call.request().url.toString()
        call.enqueue(object : Callback<Fixture> {
            override fun onResponse(call: Call<Fixture>, response: Response<Fixture>) {
                val fixture = response.body()
                if (response.isSuccessful && fixture != null) callback.onSuccess(fixture, response)
                else callback.onError(SportsError(response.code(), response.message()), url)
            }

            override fun onFailure(call: Call<Fixture>, t: Throwable) = callback.onError(SportsError(0, t.message), url)
        })
    }

    companion object {
        /**
         * There is one shared instance, so a baseUrl set on it applies to all three scores
         * services.
         */
        private val instance = SportsClient()

        fun getInstance() = instance
    }
}
