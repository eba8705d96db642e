/*
 * Receives fixtures results for one cricket scorecard, keyed by route, sports type and series, and
 * turns each into a cricket score list state on the view model. A success stores the new fixtures
 * on the matching scorecard and republishes its converted UI state. Any other result publishes the
 * app's scorecard error text and logs the failure.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.cricket.ScoreResult
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.taldatia.topstories.R
import logging.DebugLog
import fixtures.FixturesResult
import kotlinx.coroutines.flow.FlowCollector

class CricketScoreFixtureCollector(
    private val model: TopStoriesHomeViewModel,
    private val route: String,
    private val sportsType: String,
    private val series: Int
) :
    FlowCollector<FixturesResult> {
    override suspend fun emit(value: FixturesResult) {
        if (value is FixturesResult.Success) {
            // Only scorecards with a successful season response of the same sports type and series
            // match; with no match, or no entry for the route, nothing is updated.
            model.homeCoreData.scorecardData[route]?.find { it.seasonResponse is SeasonResponseWrapper.Success && (it.seasonResponse as SeasonResponseWrapper.Success).sportsType == sportsType && (it.seasonResponse as SeasonResponseWrapper.Success).series == series }
                ?.let { scorecard ->
                    scorecard.currentFixtureResults = value.data
                    // The scorecard is changed in place before conversion, and a null conversion
                    // leaves the UI state as it was.
                    this.model.toCricketScoreListUiState(
                        scorecard = scorecard,
                        context = this.model.getApp()
                    )?.let { scoreListResult ->
                        this.model.updateCricketScoreListUIState(
                            updatedScorecard = scoreListResult,
                            route = route,
                            series = series,
                            sportsType = sportsType
                        )
                    }
                }
        } else {
            this.model.updateCricketScoreListUIState(
                updatedScorecard = ScoreResult.Error(this.model.getApp()
                    .getString(R.string.scorecard_error_msg)),
                route = route,
                series = series,
                sportsType = sportsType
            )
            DebugLog.logError("Something went wrong while fetching the fixtures and results.")
        }
    }
}
