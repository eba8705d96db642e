package com.sylavel.taldatia.topstories.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.topstories.R
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.videos.util.StringEncoderDecoder
import app.feed.blocks.FeedBlock
import fixtures.FixtureUtils
import flags.FlagUtils
import app.home.ContentEvent
import app.home.HomeCoreData
import app.home.ScorecardData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import recipes.RecipeCollectionGalleryRequestParam
import scorecard.MatchStatus
import topics.ScoreCardTeamUiModel
import topics.ScoreCardUiModel
import app.cricket.ScoreResult
import videonavigation.buildVerticalVideoNavigationArgument

class TopStoriesHomeViewModel(
    private val fapiRepo: FapiRepo,
    private val preferenceManager: AppPreferenceManager,
    val torviTecAuthorQuery: String,
) : BaseViewModel() {
    /**
     * Must be assigned before getTopStoryNewsIndex, the vertical video argument builders or
     * getWeatherToday run; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var homeCoreData: HomeCoreData
    private val stringEncoderDecoder: StringEncoderDecoder = StringEncoderDecoder()
    private val _isTablet: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isTablet: StateFlow<Boolean> = _isTablet
    private val _section: MutableStateFlow<String> = MutableStateFlow("")
    internal val section: StateFlow<String> = _section
    private val _trendingRecipeIds: MutableStateFlow<String> = MutableStateFlow("")
    private val trendingRecipeIds: StateFlow<String> = _trendingRecipeIds

    private val _isDttvMustWatchNewsUpdated = MutableStateFlow(false)
    val isDttvMustWatchNewsUpdated: StateFlow<Boolean> = _isDttvMustWatchNewsUpdated

    var sectionTypes: String? = null
    var sectionValues: String? = null


    fun getRecipeCarouselData(collectionId: String, route: String) {
        viewModelScope.launch {
            // Asks for at most 100 recipes, filtered to the author query this view model was built
            // with.
            val params = RecipeCollectionGalleryRequestParam(
                collectionId = collectionId,
                limit = 100,
                authorSlug = torviTecAuthorQuery,
            )
            // collect suspends this coroutine until the gallery flow completes; each emission goes
            // to the collector along with the route.
            fapiRepo.fetchRecipeCollectionGallery(params).collect(
                RecipeCarouselCollector(
                    viewModel = this@TopStoriesHomeViewModel, route = route
                )
            )
        }
    }

    /**
     * Returns null when the section has no top news list and -1 when no story matches. Both id and
     * collectionId must be equal, so a null collectionId only matches stories whose collectionId
     * is also null.
     */
    fun getTopStoryNewsIndex(capiId: String, collectionId: String?, section: String?) = homeCoreData.topNews[section]?.indexOfFirst { it.id == capiId && it.collectionId == collectionId }

    fun getTrendingRecipesIds(url: String) {
        viewModelScope.launch {
            // Reuse the already known ids, otherwise fetch them first
            val ids = trendingRecipeIds.value
            // An empty value means no trending ids are held yet, so the fetch path runs and its
            // collector handles the result.
            if (ids.isNotEmpty()) {
                getTrendingRecipeCarouselDataByIds(ids)
            } else {
                fapiRepo.getTrendingRecipesIds(url)
                    .collect(TrendingRecipesIdsCollector(viewModel = this@TopStoriesHomeViewModel))
            }

        }
    }

    fun getVerticalVideoNavigationArgument(selectedNews: NewsStory): String {
        return buildVerticalVideoNavigationArgument(
            homeCoreData.dTTVCarousalNews,
            stringEncoderDecoder,
            selectedNews
        )
    }

    fun getVerticalVideoNavigationArgumentForVideoShortCarousel(
        selectedNews: NewsStory,
        allNewsInCarousal: List<NewsStory>
    ): String {
        return buildVerticalVideoNavigationArgument(
            allNewsInCarousal,
            stringEncoderDecoder,
            selectedNews
        )
    }

    fun getVideoCarouselTitle(route: String): String {
        // Removes every "App/" case-insensitively, then capitalises the first character, e.g.
        // "app/sport" becomes "Sport".
        return route.replace("App/", "", true).replaceFirstChar {
            it.uppercaseChar()
        }
    }

    fun getWeatherToday(): WeatherToday? {
        return homeCoreData.weatherData
    }

    fun List<ContentEvent>.isBreakingNewsAtTop(): Boolean {
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one event.
        return first() is ContentEvent.CarouselEvent.CarouselItemSelected
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Reports false when there is no active network at all.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }


    fun sendDTTVEncodedArgs(selectedNews: NewsStory, onDTTVNewsItemClick: (String) -> Unit) {
        val encodedArg = getVerticalVideoNavigationArgument(selectedNews)
        onDTTVNewsItemClick(encodedArg)
    }

    fun sendVideoShortsEncodedArgs(
        newsStory: NewsStory,
        allNewsStoriesInTheCarousel: List<NewsStory>,
        onVideoShortsItemClick: (String) -> Unit,
    ) {
        val encodedArg =
            getVerticalVideoNavigationArgumentForVideoShortCarousel(newsStory, allNewsStoriesInTheCarousel)
        onVideoShortsItemClick(encodedArg)
    }

    fun setSectionType(sectionType: String) {
        sectionTypes = sectionType
    }

    fun setSectionValue(sectionValue: String) {
        sectionValues = sectionValue
    }

    fun List<Fixture>.toCricketScoreCardUiModel(
        context: Context
    ): List<ScoreCardUiModel> {
        return map {
            // Pre-match is checked before post-match, and any fixture that is neither is shown as
            // live.
            val matchStatus = when {
                FixtureUtils.isPreMatch(it) -> MatchStatus.PRE_MATCH
                FixtureUtils.isPostMatch(it) -> MatchStatus.POST_MATCH
                else -> MatchStatus.LIVE
            }
            // A pre-match score is shown as "0" whatever the team score holds. flagUrl is null
            // when the team or its id is missing.
            ScoreCardUiModel(
                matchTitle = FixtureUtils.getTitle(it),
                matchCenterKickerText = it.getMatchCenterKickerText(context),
                homeTeam = ScoreCardTeamUiModel(
                    logo = it.teamA?.code,
                    score = if (FixtureUtils.isPreMatch(it)) "0" else it.teamA?.score.toString(),
                    countryFlag = FlagUtils.getFlagResId(it.sport, it.teamA?.code),
                    flagUrl = it.teamA?.id?.let { id ->
                        context.getString(
                            R.string.flag_foxsports_endpoint, it.sport, id.toInt()
                        )
                    },
                    firstInnings = it.teamA?.firstInnings.toInningUiModel(),
                    secondInnings = it.teamA?.secondInnings.toInningUiModel()
                ),
                awayTeam = ScoreCardTeamUiModel(
                    logo = it.teamB?.code,
                    score = if (FixtureUtils.isPreMatch(it)) "0" else it.teamB?.score.toString(),
                    countryFlag = FlagUtils.getFlagResId(it.sport, it.teamB?.code),
                    flagUrl = it.teamB?.id?.let { id ->
                        context.getString(
                            R.string.flag_foxsports_endpoint, it.sport, id.toInt()
                        )
                    },
                    firstInnings = it.teamB?.firstInnings.toInningUiModel(),
                    secondInnings = it.teamB?.secondInnings.toInningUiModel()
                ),
                isLive = it.isLive == true,
                fixtureId = it.fixtureId,
                shortScoreSummary = it.shortScoreSummary,
                matchStatus = matchStatus
            )
        }
    }

    fun setDiscoverNewRecipeBannerStatus(status: Boolean) {
        // The in-memory flow is updated first so observers react at once. The stored preference is
        // what a new instance starts from.
        _recipeNewBannerStatus.value = status
        preferenceManager.setDiscoverNewRecipeBannerStatus(status)
    }

    /**
     * Seeded from preferences when the view model is built.
     */
    private val _recipeNewBannerStatus: MutableStateFlow<Boolean> =
        MutableStateFlow(preferenceManager.getDiscoverNewRecipeBannerStatus())
    val recipeNewBannerStatus: StateFlow<Boolean> = _recipeNewBannerStatus
    fun ScorecardData.toCricketScoreCardWithHeaderUIModel(
        context: Context,
        route: String
    ): FeedBlock.CricketScoreCardWithHeaderUIModel? {
        // Returns null unless the response is a Success that has a current season id and a current
        // round. The name defaults to "" and rounds default to an empty list.
        return (seasonResponse as? SeasonResponseWrapper.Success)?.let { successSeasonResponse ->
            successSeasonResponse.season?.currentSeason?.id?.let { seasonId ->
                successSeasonResponse.season?.currentSeason?.currentRound?.let {
                    FeedBlock.CricketScoreCardWithHeaderUIModel(
                        domain = successSeasonResponse.season?.name ?: "",
                        round = successSeasonResponse.season?.currentSeason?.rounds ?: listOf(),
                        currentRound = it,
                        sportType = successSeasonResponse.sportsType,
                        series = successSeasonResponse.series,
                        seasonId = seasonId,
                        scoreListUiState = toCricketScoreListUiState(context),
                        index = 0,
                        route = route,
                    )
                }
            }
        }
    }

    fun ScorecardData.toCricketScoreListUiState(context: Context): ScoreResult {
        val cricketScoreCardList = currentFixtureResults.toCricketScoreCardUiModel(
            context = context
        )
        return when {
            // An empty fixture list becomes an Error carrying the scorecard message, so an empty
            // Success is never produced.
            cricketScoreCardList.isEmpty() -> {
                ScoreResult.Error(context.getString(R.string.scorecard_error_msg))
            }

            else -> ScoreResult.Success(cricketScoreCardList)
        }
    }
}
