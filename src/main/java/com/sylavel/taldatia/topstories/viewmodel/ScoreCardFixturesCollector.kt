/*
 * Handles each fixtures and results emission for one score card, identified by route, sports type
 * and series. On success it finds the matching cached score card in the view model's home data,
 * stores the fixtures on it and pushes a rebuilt list UI state. On any other result it pushes an
 * error state with a localized message.
 */
package com.sylavel.taldatia.topstories.viewmodel

import ac0.a_2
import app.cricket.ScoreResult
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.taldatia.topstories.R
import kotlinx.coroutines.flow.FlowCollector
import scores.ScoresResult

internal class ScoreCardFixturesCollector(
    private val viewModel: TopStoriesHomeViewModel,
    private val route: String,
    private val sportsType: String,
    private val series: Int
) : FlowCollector<ScoresResult> {

    override suspend fun emit(value: ScoresResult) {
        when (value) {
            is ScoresResult.Success -> {
                // Picks the first score card under this route whose season response is a success
                // with the same sports type and series; if none matches, the success result is
                // dropped.
                val fixturesAndResultsData = viewModel.homeCoreData
                    .scorecardsByRoute[route]
                    .orEmpty()
                    .firstOrNull { repoData ->
                        val resp = repoData.seasonResponse
                        resp is SeasonResponseWrapper.Success &&
                                resp.sportsType == sportsType &&
                                resp.series == series
                    }

                fixturesAndResultsData?.setCurrentFixtureResults(value.fixtureResults)

                fixturesAndResultsData?.let { repoData ->
                    val uiState = viewModel.toScoreListUiState(
                        scorecardData = repoData,
                        application = viewModel.app
                    )
                    // A null UI state from the conversion leaves the current state unchanged.
                    uiState?.let {
                        viewModel.updateScoreListUIState(
                            uiState = it,
                            sportsType = sportsType,
                            series = series,
                            route = route
                        )
                    }
                }
            }

            else -> {
                val errorMessage = viewModel.app.getString(R.string.scorecard_error_msg)
                viewModel.updateScoreListUIState(
                    uiState = ScoreResult.Error(errorMessage),
                    sportsType = sportsType,
                    series = series,
                    route = route
                )
                a_2.a.j("Something went wrong while fetching the fixtures and results.")
            }
        }
    }
}
