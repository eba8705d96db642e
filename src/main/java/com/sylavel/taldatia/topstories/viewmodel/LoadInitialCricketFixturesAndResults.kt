package com.sylavel.taldatia.topstories.viewmodel

import com.sylavel.api.sports.v2.models.SeasonResponseWrapper

/**
 * Requests the cricket score card fixtures and results for the given season and round.
 */
internal suspend fun TopStoriesHomeViewModel.loadInitialCricketFixturesAndResults(
    seasonResponse: SeasonResponseWrapper.Success,
    seasonId: Int,
    currentRound: Int,
    route: String
) {
    // Sports type and series are taken from the season response; season and round come from the
    // caller.
    fetchCricketScoreCardFixturesAndResults(
        sportsType = seasonResponse.sportsType,
        series = seasonResponse.series,
        seasonId = seasonId,
        round = currentRound,
        route = route
    )
}
