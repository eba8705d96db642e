package com.sylavel.taldatia.topstories.viewmodel

import androidx.lifecycle.viewModelScope
import app.home.HomeCoreData
import app.home.ScorecardData
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.repo.model.config.WidgetType
import com.sylavel.torvitec.interfaces.FapiRepo
import content.ContentRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class TopStoriesHomeViewModel : BaseViewModel() {

    var firebaseConfig: FirebaseConfig? = null
    lateinit var contentRepo: ContentRepository
    lateinit var homeCoreData: HomeCoreData
    private lateinit var apiKey: String
    private lateinit var fapiRepo: FapiRepo
    private lateinit var SPORT_CRICKET: String

    private suspend fun fetchHealthShortsCarouselNews() {

        // Only an explicit false disables the carousel; a missing config or a null flag falls
        // through to the slug check.
        if (firebaseConfig?.healthShortsConfig?.isEnabled == false) return

        val path: String = firebaseConfig?.healthShortsConfig?.slug ?: return

        val carouselItem = contentRepo.fetchHealthShorts(path, apiKey)
        // This suspends until the health shorts flow completes.
        carouselItem.collect(HealthShortsCollector(this))

    }

    private fun fetchHomeData(
        currentState: String = "home",
        articleId: String? = null,
        isRollToSeeMore: Boolean = false
    ) {
        fetchWeather { buildSuccessState("home") }
        setLoadingState(currentState, isRollToSeeMore)

        viewModelScope.launch {
            loadHomeData(currentState, articleId)
        }
    }

    private fun fetchInitialCricketFixturesAndResults(slug: String) {
        viewModelScope.launch {
            // A slug with no scorecard entry launches nothing.
            val scorecardDataList = homeCoreData.cricketScorecardData[slug] ?: return@launch

            scorecardDataList.forEach { scorecardData ->
                // Extract the success response from scorecard data
                val seasonResponseWrapper =
                    scorecardData.seasonResponse as? SeasonResponseWrapper.Success
                        ?: return@forEach

                // Extract season and round info
                val season = seasonResponseWrapper.season ?: return@forEach
                // A missing season, round or id skips only this entry; later entries are still
                // processed.
                val currentSeason = season.currentSeason ?: return@forEach
                val currentRound = currentSeason.currentRound ?: return@forEach
                val roundId = currentRound.number ?: return@forEach
                val seasonId = currentSeason.id ?: return@forEach

                // Launch a new coroutine for each fixture and result
                launch {
                    loadCricketFixtureAndResult(
                        seasonResponseWrapper, seasonId, roundId, slug
                    )
                }
            }
        }
    }

    private fun fetchInitialFixturesAndResults(slug: String) {
        viewModelScope.launch {
            val scorecardDataList = homeCoreData.scorecardData[slug] ?: return@launch

            scorecardDataList.forEach { scorecardData ->
                // Extract the success response from scorecard data
                val seasonResponseWrapper =
                    scorecardData.seasonResponse as? SeasonResponseWrapper.Success
                        ?: return@forEach

                // Extract season and round info
                val season = seasonResponseWrapper.season ?: return@forEach
                val currentSeason = season.currentSeason ?: return@forEach
                val currentRound = currentSeason.currentRound ?: return@forEach
                val roundId = currentRound.number ?: return@forEach
                val seasonId = currentSeason.id ?: return@forEach

                // Launch a new coroutine for each fixture and result
                launch {
                    loadFixtureAndResult(
                        seasonResponse = seasonResponseWrapper,
                        seasonId = seasonId,
                        roundId = roundId,
                        slug = slug
                    )
                }
            }
        }
    }

    suspend fun fetchLiveCricketScoreCardSeason(route: String) {
        // coroutineScope returns only after every async finishes; if one seasonsResponse call
        // throws, the rest are cancelled and the exception propagates.
        val liveDeferred = coroutineScope {
            firebaseConfig?.newsSdk?.widgets
                ?.filter { widget -> widget.slugs?.contains(route) == true }
                ?.flatMap { widget -> widget.items ?: emptyList() }
                ?.filter { widget ->
                    widget.type == WidgetType.SCORE_CARD_TEST_MATCH.key &&
                            widget.path?.contains(SPORT_CRICKET) == true
                }
                ?.map { widget -> async { seasonsResponse(widget) } }
                ?.awaitAll()
        }

        // Null when the config or its widgets are missing, empty when no cricket test-match widget
        // matches the route; either way the scorecard map is left unchanged.
        if (liveDeferred.isNullOrEmpty()) return

        val data = liveDeferred.map {
            // Fixtures and results start empty here.
            ScorecardData(
                seasonResponse = it,
                fixturesAndResults = listOf()
            )
        }

        // The existing map is copied rather than changed in place; only the route's entry is
        // replaced.
        val updatedMap = ConcurrentHashMap(homeCoreData.cricketScorecardData)
        updatedMap[route] = data

        homeCoreData = homeCoreData.copy(cricketScorecardData = updatedMap)

        // Must run after homeCoreData is reassigned, because it reads cricketScorecardData for
        // this route.
        fetchInitialCricketFixturesAndResults(route)
    }

    suspend fun fetchRecipeSiteMap() {
        val resource = fapiRepo.fetchSiteMap()
        resource.collect(SiteMapCollector(this))
    }
}
