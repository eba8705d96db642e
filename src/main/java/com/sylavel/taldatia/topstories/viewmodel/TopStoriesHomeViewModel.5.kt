package com.sylavel.taldatia.topstories.viewmodel

import ac0.a_2
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import app.home.HomeCoreData
import app.home.ScorecardData
import ix.FetchMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kp.WeatherRepository
import kx.ArticleSourceResult
import network.ApiResult
import app.resources.SelriTiaConfig
import mp.WeatherSharedPreferences
import tq.SportsRepository
import trending.TrendingTopicsRepository
import tr.TrendingTopicsResult
import app.cricket.ScoreResult
import java.util.concurrent.ConcurrentHashMap

@Suppress("TooManyFunctions")
class TopStoriesHomeViewModel : BaseViewModel() {

    private lateinit var weatherRepo: WeatherRepository

    private lateinit var weatherSharedPreferences: WeatherSharedPreferences

    private lateinit var sportsRepo: SportsRepository

    private lateinit var preferenceManager: AppPreferenceManager

    private lateinit var appResourceProvider: SelriTiaConfig

    private var firebaseConfig: FirebaseConfig? = null

    private lateinit var trendingTopicsRepo: TrendingTopicsRepository

    private lateinit var _recipeNewBannerStatus: MutableStateFlow<Boolean>

    private lateinit var _fetchMode: MutableStateFlow<FetchMode>

    private lateinit var scoresApiKey: String

    private lateinit var homeCoreData: HomeCoreData

    /**
     * Util functions for fetching different types of data
     */

    private suspend fun fetchScoreCardSeasons(route: String) {
        coroutineScope {
            // Gathers enabled "scorecard" widgets from every index entry listing this route and
            // fetches their seasons in parallel; awaitAll rethrows the first failure.
            val seasonsResponse = firebaseConfig?.indexConfig?.filter { route in it.routes }
                ?.flatMap { it.commonConfig?.widgets ?: emptyList() }
                ?.filter {
                    it.enabled && "scorecard" == it.type
                }
                ?.map { widget -> async { fetchScoreCardSeasons(widget) } }
                ?.awaitAll()
            // Null when there is no config, empty when no enabled "scorecard" widget matches the
            // route; in both cases nothing is stored and no fixtures are fetched.
            if (!seasonsResponse.isNullOrEmpty()) {
                val scorecardData = seasonsResponse.map { ScorecardData(it, emptyList()) }
                // Copies the map rather than writing into the current one, so the HomeCoreData
                // being replaced is left unchanged and the new map goes out through copy().
                val scoreCard = ConcurrentHashMap(homeCoreData.scorecardData)
                scoreCard[route] = scorecardData
                homeCoreData = homeCoreData.copy(
                    scorecardData = scoreCard
                )
                // Runs only after this route's seasons are stored in homeCoreData.
                fetchInitialFixturesAndResults(route)
            }
        }
    }

    /**
     * coroutineScope waits for the launched child, so the returned Job has already completed when
     * the caller receives it.
     */
    private suspend fun fetchSectionCarousel(route: String): Job = coroutineScope {
        launch {
            // Only the first entry whose first route is this route and whose type is
            // "section-carousel" is used.
            val commonConfig = firebaseConfig?.indexConfig?.firstOrNull {
                route == it.routes.firstOrNull() && "section-carousel" == it.type
            }?.commonConfig

            commonConfig?.apiConfig?.endpoint?.let { apiEndPoint ->
                val sectionIds = commonConfig.apiConfig2?.items ?: return@let
                val trendingSections =
                    sectionIds.map { section ->
                        async {
                            fetchTrending(
                                getTrendingContentFlow(
                                    commonConfig,
                                    apiEndPoint,
                                    section
                                ).flowOn(Dispatchers.IO)
                            )
                        }
                    }.awaitAll().filterNotNull()
                val sections = appResourceProvider.getSectionsAsMap()
                // Keeps the order of sectionIds and drops sections with a null fetch result, no
                // stories, or no entry in the sections map. For ids [a, b, c] where b has no
                // stories, the carousel is [a, c].
                val carouselSections = sectionIds.mapNotNull { sectionId ->
                    val data = trendingSections.find { it.section == sectionId }
                        ?.takeIf { !it.data.isNullOrEmpty() }?.data
                    if (data != null) sections[sectionId]?.copy(trendingStories = data) else null
                }
                val trendingStories = homeCoreData.trendingStories
                // The existing trendingStories map is written in place; copy() then makes a new
                // HomeCoreData holding that same map.
                trendingStories[route] = carouselSections.toMutableList()
                homeCoreData = homeCoreData.copy(trendingStories = trendingStories)
            }
        }
    }

    /**
     * Null unless the banner is enabled and isAppUnSupported accepts the listed versions;
     * "%version%" in the template becomes Build.VERSION.RELEASE, for example "14".
     */
    private fun getEolBannerMessage(): String? =
        firebaseConfig?.eolBannerConfig?.takeIf {
            it.isEnabled &&
                isAppUnSupported(it.unsupportedOSVersions)
        }?.let {
            val message: String? = it.alertMessageTemplate?.replace(
                "%version%",
                Build.VERSION.RELEASE
            )
            message
        }

    private fun getDiscoverNewRecipeBannerStatus() {
        _recipeNewBannerStatus.value = preferenceManager.isDiscoverNewRecipeBannerStatus()
    }

    private fun fetchWeather(onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
            val location = weatherSharedPreferences.getLocation()
            weatherRepo.getWeather(location.code)
                // A failed request leaves the current weather data in place
                .catch { }
                .collect { result ->
                    if (result is ApiResult.Success) {
                        result.data?.let { data ->
                            weatherSharedPreferences.updateTemperature(data.temperature)
                                ?.let {
                                    val weatherData = weatherSharedPreferences.getWeatherData()

                                    homeCoreData =
                                        homeCoreData.copy(
                                            weatherData = weatherData
                                        )

                                    onSuccess?.invoke()
                                }
                        }
                    }
                }
        }
    }

    private suspend fun fetchTrendingTopics() {
        // A missing config or flag counts as enabled; an endpoint is still required to fetch.
        if (firebaseConfig?.trendingTopicsConfig?.enabled != false) {
            firebaseConfig?.trendingTopicsConfig?.endpoint?.let { endPoint ->
                trendingTopicsRepo.getTrendingTopics(endPoint).collect { value ->
                    if (value is TrendingTopicsResult.Success) {
                        homeCoreData = homeCoreData.copy(
                            trendingTopicsData = value.tTopics.trendingTopics
                        )
                    }
                }
            }
        }
    }

    private suspend fun Flow<ApiResult<TcogResponse?>>.fetchTopHomeNews(route: String) {
        collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    val response = result.data
                    // Results that are not NewsStory are dropped; topNews and layouts are changed
                    // in place, and a response without a layout keeps the previous one.
                    response?.results?.filterIsInstance<NewsStory>()?.also {
                        homeCoreData.topNews[route] = it
                        response.layout?.let { layout ->
                            homeCoreData.layouts[route] = layout
                        }
                        if (_fetchMode.value == FetchMode.BY_AUTHOR_ID_AND_DOMAIN) {
                            // The author is taken from the first story only, and only when it has
                            // authorsProfiles.
                            it.firstOrNull()?.takeIf { it.authorsProfiles != null }
                                ?.let { newsStory ->
                                    homeCoreData = homeCoreData.copy(
                                        authorData = getAuthor(newsStory)
                                    )
                                }
                        }
                    }
                }
                is ApiResult.Failure -> {
                    // Both error kinds set the route's error state; stories already stored for the
                    // route are not cleared.
                    setErrorState(route)
                    a_2.a.k("TopStoriesHomeViewModel")
                        .a(
                            "Fetch Home News: %s",
                            "Generic error while fetching top home news: code=${result.code}, message=${result.message}"
                        )
                }
                is ApiResult.NetworkError -> {
                    setErrorState(route)
                    a_2.a.k("TopStoriesHomeViewModel")
                        .a(
                            "Fetch Home News: %s",
                            "Network error while fetching top home news. "
                        )
                }
            }
        }
    }

    private fun getAuthor(newsStory: NewsStory): ArticleSourceResult =
        appResourceProvider.createRoute(newsStory, appResourceProvider.getSections())

    private fun fetchScoreCardFixturesAndResults(
        sportsType: String,
        series: Int,
        seasonId: Int,
        round: Int,
        route: String
    ) {
        viewModelScope.launch {
            // Loading is published before the request for this sportsType, series and route.
            updateScoreListUIState(ScoreResult.Loading, sportsType, series, route)
            sportsRepo.getFixturesAndResults(
                sportsType = sportsType,
                series = series,
                seasonId = seasonId,
                round = round,
                apiKey = scoresApiKey
            ).collect {
                when (it) {
                    is ApiResult.Success -> {
                        updateScoreListUIState(
                            ScoreResult.Success(it.data),
                            sportsType,
                            series,
                            route
                        )
                    }
                    is ApiResult.Failure -> {
                        updateScoreListUIState(
                            ScoreResult.Error(it.code, it.message),
                            sportsType,
                            series,
                            route
                        )
                    }
                    is ApiResult.NetworkError -> {
                        // Network failures carry no response code, so 0 is used.
                        updateScoreListUIState(
                            ScoreResult.Error(0, "Network Error Occurred"),
                            sportsType,
                            series,
                            route
                        )
                    }
                }
            }
        }
    }
}
