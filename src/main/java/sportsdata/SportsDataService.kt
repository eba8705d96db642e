/*
 * Sends a cricket innings' player, stats and commentary requests and passes the raw Retrofit
 * response to one callback, leaving success checks to the caller. Each getter builds a fresh
 * service from the request, fills the match id, innings and key into a path, and hands the call to
 * enqueue. Callbacks are posted to the main looper. The only case turned into onError is a call
 * that never got an HTTP answer.
 */
package sportsdata

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.sylavel.api.sports.model.CricketPlayerBatsman
import com.sylavel.api.sports.model.CricketPlayerBowler
import com.sylavel.api.sports.model.CricketPlayerCurrentBatsman
import com.sylavel.api.sports.model.CricketPlayerCurrentBowler
import com.sylavel.api.sports.model.Inning
import com.sylavel.api.sports.service.SportsError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import sportsapi.FixtureRequest
import sportsapi.SportsResponseCallback
import sportsservice.SportsClient

/**
 * The scores API's cricket innings requests (the request's match id and innings): its batsmen and
 * bowlers, those at the crease and bowling now, its stats and its ball-by-ball commentary. Requests
 * go to the scores client's base URL (the scores_base_url setting) when it is set, else to the
 * request's own; every answer, failed or not, goes to the callback's onResponse, on the main thread.
 */
class SportsDataService private constructor() {
    /**
     * Each path carries the match id and innings number. With matchId "123" and innings 2, the
     * batsmen call asks for cricket/matches/123/innings/2/batsmen.json?userkey=<key>.
     */
    private interface Service {
        @GET("cricket/matches/{match}/innings/{innings}/batsmen.json")
        fun batsmen(@Path("match") match: String, @Path("innings") innings: Int, @Query("userkey") apiKey: String): Call<List<CricketPlayerBatsman>>

        @GET("cricket/matches/{match}/innings/{innings}/bowlers.json")
        fun bowlers(@Path("match") match: String, @Path("innings") innings: Int, @Query("userkey") apiKey: String): Call<List<CricketPlayerBowler>>

        @GET("cricket/matches/{match}/innings/{innings}/currentbatsmen.json")
        fun currentBatsmen(@Path("match") match: String, @Path("innings") innings: Int, @Query("userkey") apiKey: String): Call<CricketPlayerCurrentBatsman>

        @GET("cricket/matches/{match}/innings/{innings}/currentbowlers.json")
        fun currentBowlers(@Path("match") match: String, @Path("innings") innings: Int, @Query("userkey") apiKey: String): Call<CricketPlayerCurrentBowler>

        @GET("cricket/matches/{match}/innings/{innings}/stats.json")
        fun stats(@Path("match") match: String, @Path("innings") innings: Int, @Query("userkey") apiKey: String): Call<Inning>

        @GET("cricket/matches/{match}/innings/{innings}/commentary.json")
        fun commentary(@Path("match") match: String, @Path("innings") innings: Int, @Query("userkey") apiKey: String): Call<List<String>>
    }

    /**
     * The callback executor posts each result to the main looper through a new Handler, so
     * delivery is on the main thread whatever Retrofit's default executor is.
     */
    private fun service(request: FixtureRequest): Service =
        Retrofit.Builder().baseUrl(SportsClient.getInstance().baseUrl ?: request.baseUrl.orEmpty())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build().create(Service::class.java)

    /**
     * The innings is sent as given; FixtureRequest defaults it to 0, so a caller that leaves it
     * unset asks for innings 0.
     */
    fun getBatsmen(request: FixtureRequest, callback: SportsResponseCallback) =
        enqueue(service(request).batsmen(request.matchId.orEmpty(), request.innings, request.apiKey.orEmpty()), callback)

    fun getBowlers(request: FixtureRequest, callback: SportsResponseCallback) =
        enqueue(service(request).bowlers(request.matchId.orEmpty(), request.innings, request.apiKey.orEmpty()), callback)

    fun getCurrentBatsmen(request: FixtureRequest, callback: SportsResponseCallback) =
        enqueue(service(request).currentBatsmen(request.matchId.orEmpty(), request.innings, request.apiKey.orEmpty()), callback)

    fun getCurrentBowlers(request: FixtureRequest, callback: SportsResponseCallback) =
        enqueue(service(request).currentBowlers(request.matchId.orEmpty(), request.innings, request.apiKey.orEmpty()), callback)

    fun getMatchStats(request: FixtureRequest, callback: SportsResponseCallback) =
        enqueue(service(request).stats(request.matchId.orEmpty(), request.innings, request.apiKey.orEmpty()), callback)

    /**
     * This calls the innings' commentary endpoint, whose body decodes as a list of strings.
     */
    fun getMatchInfo(request: FixtureRequest, callback: SportsResponseCallback) =
        enqueue(service(request).commentary(request.matchId.orEmpty(), request.innings, request.apiKey.orEmpty()), callback)

    /**
     * No status or body check happens here. A 404 also reaches onResponse, so the callback must
     * test isSuccessful and the body itself.
     */
    private fun <T> enqueue(call: Call<T>, callback: SportsResponseCallback) {
        val url = call.request().url.toString()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = callback.onResponse(response)

            // Code 0 marks a call with no HTTP answer. The request URL travels in the callback's
            // message parameter, and the throwable's message stays inside the SportsError.
            override fun onFailure(call: Call<T>, t: Throwable) = callback.onError(SportsError(0, t.message), url)
        })
    }

    companion object {
        private val service = SportsDataService()

        fun getInstance() = service
    }
}
