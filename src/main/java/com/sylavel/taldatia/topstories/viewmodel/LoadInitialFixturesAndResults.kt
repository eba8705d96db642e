package com.sylavel.taldatia.topstories.viewmodel

import com.sylavel.api.sports.v2.models.SeasonResponseWrapper

/**
 * Requests the score card fixtures and results for the given season and round.
 */
internal suspend fun TopStoriesHomeViewModel.loadInitialFixturesAndResults(
    seasonResponse: SeasonResponseWrapper.Success,
    seasonId: Int,
    currentRound: Int,
    route: String
) {
    // As in the cricket loader, sports type and series come from the season response, but the
    // general fetch is used.
    fetchScoreCardFixturesAndResults(
        sportsType = seasonResponse.sportsType,
        series = seasonResponse.series,
        seasonId = seasonId,
        round = currentRound,
        route = route
    )
}
