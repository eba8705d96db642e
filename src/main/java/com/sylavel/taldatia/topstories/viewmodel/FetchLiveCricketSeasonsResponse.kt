/*
 * Fetches the seasons for a cricket score card widget's series, passing an empty path when the
 * widget has none.
 */
package com.sylavel.taldatia.topstories.viewmodel

import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.taldatia.repo.model.config.Widget

internal suspend fun TopStoriesHomeViewModel.fetchLiveCricketSeasonsResponse(
    scoreCard: Widget
): SeasonResponseWrapper =
    sportsRepo.fetchSeasons(scoreCard.path.orEmpty(), (scoreCard.series), scoresApiKey)
