package com.sylavel.taldatia.topstories.viewmodel

import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.taldatia.repo.model.config.Widget

/**
 * Requests the seasons of the score card's series from the sports repository.
 */
internal suspend fun TopStoriesHomeViewModel.fetchScoreCardSeasonsResponse(scoreCard: Widget): SeasonResponseWrapper =
    sportsRepo.fetchSeasons(scoreCard.path.orEmpty(), scoreCard.series, scoresApiKey)
