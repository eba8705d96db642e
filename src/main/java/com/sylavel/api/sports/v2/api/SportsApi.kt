/*
 * Declares a Retrofit suspend service for sports data. It first looks up a series' current season,
 * then uses the season and round numbers to fetch that round's fixtures and results. Both calls
 * send the key as the userkey query parameter, on paths relative to the base URL.
 */
package com.sylavel.api.sports.v2.api

import com.sylavel.api.sports.v2.models.common.Season
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SportsApi {
    /**
     * sportsType and series select the path, for example
     * "{sportsType}/series/5/currentseason.json".
     */
    @GET("{sportsType}/series/{series}/currentseason.json")
    suspend fun getCurrentSeason(
        @Path("sportsType") sportsType: String,
        @Path("series") series: Int,
        @Query("userkey")
        apiKey: String
    ): Season

    /**
     * All four path values must match an existing season and round.
     */
    @GET("{sportsType}/series/{series}/seasons/{season}/rounds/{round}/fixturesandresults.json")
    suspend fun getFixturesAndResults(
        @Path("sportsType") sportsType: String,
        @Path("series") series: Int,
        @Path("season") season: Int,
        @Path("round") round: Int,
        @Query("userkey")
        apiKey: String
    ): List<Fixture>
}
