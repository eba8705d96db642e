package com.sylavel.handset.viewmodel

import androidx.lifecycle.viewModelScope
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.commonapi.model.location.LocationSection
import com.sylavel.handset.config.FeaturedCarouselConfig
import com.sylavel.handset.ui.states.IndexView
import apicall.ConfigResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.toContentItems
import models.FeaturedCarousel
import models.HomeViewState
import models.IndexContentState
import models.SectionRoute
import content.ContentRepository
import network.ApiResult
import stories.toNewsStories
import java.util.UUID

open class IndexViewModel (
    private val appConfigRepository: AppConfigRepository,
    private val locationRepository: LocationRepository,
    val apiKey: String,
    private val newsRepository: NewsRepository,
    private val scoreCardRepository: ScoreCardRepository,
    private val contentRepository: ContentRepository,
): AppViewModel<IndexView.UIState, Void>(
    uiState = IndexView.UIState()
) {

    private val _scoreCardState = MutableStateFlow(HomeViewState())
    val scoreCardState = _scoreCardState.asStateFlow()

    private val _contentState = MutableStateFlow(IndexContentState())

    private var pendingRoute: String? = null

    private val _currentLocation = MutableStateFlow<LocationSection?>(null)
    val currentLocation = _currentLocation.asStateFlow()

    private val contentState : IndexContentState
        get() = _contentState.value

    /**
     * The new value replaces the old one outright and ignores the previous state.
     */
    private fun setContentState(update: IndexContentState) {
        _contentState.update {
            update
        }
    }

    private fun setCurrentLocation(update: LocationSection?) {
        _currentLocation.update {
            update
        }
    }

    private fun setPendingRoute(update: String) {
        pendingRoute = update
    }

    private val currentScoreCardState : HomeViewState
        get() = _scoreCardState.value

    private fun setScoreCardState(update: HomeViewState) {
        _scoreCardState.update { update }
    }

    override fun onLaunchedEffect() {

    }

    fun fetchRoute(sectionRoute: SectionRoute) {
        // The previous error is cleared before the fetches begin.
        setState { copy(loading = true, error = false) }
        viewModelScope.launch {
            val slug = sectionRoute.section().slug
            val domain = sectionRoute.section().domain
            when (sectionRoute) {
                is SectionRoute.Location -> {
                    // A location route without a suburb skips the content fetch entirely.
                    sectionRoute.location().suburb?.let { invokeFetchLocationSection(it) }
                }
                is SectionRoute.Stories -> invokeFetchStoriesByRoute(slug)
                is SectionRoute.Route -> invokeFetchRouteContent(slug, domain)
                is SectionRoute.Author -> invokeFetchAuthorNews(slug, domain)
                else -> {}
            }
            // This runs for every route type, including ones whose content fetch is skipped.
            invokeFetchScoreCardSeasons(slug)
            invokeFetchHealthShorts()
            invokeFetchFeaturedCarousel(slug)
            invokeFetchRouteSafely(slug)
            invokeFetchHealthTopics()
            // Every fetch above collects its flow to completion before the next starts, so this
            // check sees the final content results.
            if (contentState.results.isEmpty()) {
                showFetchError(sectionRoute)
            } else {
                refreshUiBlocks(sectionRoute)
                // Comment counts are requested only for non-empty results, using the route's slug.
                invokeFetchCommentCounts(sectionRoute)
            }
        }
    }

    // show error screen if all responses are empty
    private fun showFetchError(sectionRoute: SectionRoute) {
        // The error screen shows only when both the content and every score card list are empty.
        // Score card data alone is enough to avoid it.
        if (contentState.results.isEmpty() && currentScoreCardState.scoreCardSeasons.isEmpty() &&
            currentScoreCardState.scoreCardTeamStats.isEmpty() && currentScoreCardState.scoreCardGoalKickers.isEmpty() &&
            currentScoreCardState.scoreCardDisposalsLeaders.isEmpty() && currentScoreCardState.scoreCardHitOutsLeaders.isEmpty()) {
            setState { copy(loading = false, error = true) }
        }
    }

    private fun refreshUiBlocks(sectionRoute: SectionRoute) {
        val results = contentState.results
        setState {
            // The whole state is replaced rather than copied. A fresh random id keeps this state
            // distinct from earlier ones even when the results are the same.
            IndexView.UIState(loading = false, results = results, error = false, id = UUID.randomUUID())
        }
    }

    private suspend fun invokeFetchCommentCounts(sectionRoute: SectionRoute) {
        newsRepository.fetchCommentCounts(sectionRoute.section().slug, contentState.results)
    }

    private suspend fun invokeFetchLocationSection(suburb: String) {
        locationRepository.getConfig().collect { locationConfig ->
            if (locationConfig is ConfigResult.Success) {
                // The suburb is stored as the pending route because the lookup below matches
                // section routes against it.
                setPendingRoute(suburb)
                // If no section route equals the suburb, nothing is fetched and the current
                // location is left unchanged.
                lookupLocationSection(locationConfig.data)?.let { locationSection ->
                    setCurrentLocation(locationSection)
                    invokeFetchRouteContent(locationSection.route, locationSection.domain)
                }
            } else {
                ac0.a_2.a.j("Error in fetching my local location info")
            }
        }
    }

    /**
     * Returns the first match, or null for an empty list or no match.
     */
    private fun lookupLocationSection(sections: List<LocationSection>): LocationSection? =
        sections.firstOrNull { it.route == pendingRoute }

    private suspend fun invokeFetchStoriesByRoute(route: String) {
        newsRepository.storiesByRoute(route, apiKey).collect { result ->
            if (result is ApiResult.Success) {
                // Each successful emission replaces both the results and the layout. A null body
                // or null results leaves the current state as it is.
                result.data?.let { response ->
                    response.results?.toContentItems()?.let { items ->
                        setContentState(contentState.copy(results = items, layout = response.layout))
                    }
                }
            } else {
                setState { copy(loading = false, error = true) }
            }
        }
    }

    private suspend fun invokeFetchRouteContent(route: String, domain: String?) {
        newsRepository.routeContent(route, domain, apiKey).collect { result ->
            if (result is ApiResult.Success) {
                result.data?.let { response ->
                    response.results?.toContentItems()?.let { items ->
                        setContentState(contentState.copy(results = items, layout = response.layout))
                    }
                }
            } else {
                setState { copy(loading = false, error = true) }
            }
        }
    }

    private suspend fun invokeFetchAuthorNews(route: String, domain: String?) {
        newsRepository.authorContent(route, domain, apiKey).collect { result ->
            if (result is ApiResult.Success) {
                result.data?.let { response ->
                    response.results?.toContentItems()?.let { items ->
                        setContentState(contentState.copy(results = items, layout = response.layout))
                    }
                }
            } else {
                setState { copy(loading = false, error = true) }
            }
        }
    }

    private suspend fun invokeFetchScoreCardSeasons(slug: String) {
        scoreCardRepository.seasons(slug, apiKey).collect { result ->
            if (result is SeasonResponseWrapper.Success) {
                val season = result.season
                val round = result.round
                // The score card fetch is launched separately, so this collect does not wait for
                // it.
                viewModelScope.launch {
                    updateScoreCard(result.sportsType, result.series, season, round)
                }
            }
        }
    }

    private fun updateScoreCard(sportsType: String?, series: String?, season: Int, round: Int) {
        scoreCardRepository.fetchScoreCard(sportsType, series, season, round)
    }

    private suspend fun invokeFetchHealthShorts() {
        newsRepository.healthShorts(apiKey).collect { result ->
            if (result is ApiResult.Success) {
                result.data?.results?.toNewsStories()?.let { stories ->
                    // only stories with a video can be shown as shorts
                    val shorts = stories.filter { !it.primaryVideo.originId.isNullOrBlank() }
                    // Only the shorts are replaced; all other score card fields are kept.
                    setScoreCardState(currentScoreCardState.copy(healthShorts = shorts))
                }
            } else {
                ac0.a_2.a.a("Health shorts fetch failed")
            }
        }
    }

    private suspend fun invokeFetchFeaturedCarousel(slug: String) {
        val configs: List<FeaturedCarouselConfig> = appConfigRepository.featuredCarousels(slug)
        val carousels = mutableListOf<FeaturedCarousel>()
        // coroutineScope waits for the launched child, so the list is complete before it is stored
        // below. Configs are fetched one after another, so carousels keep config order, and a
        // config that fails or returns no items is left out.
        coroutineScope {
            launch {
                for (config in configs) {
                    // A config with no route is fetched with an empty string.
                    contentRepository.fetchContent(config.route ?: "", apiKey).collect { result ->
                        if (result is ApiResult.Success) {
                            result.data?.results?.toContentItems()?.let { items ->
                                carousels.add(FeaturedCarousel(config, items))
                            }
                        } else {
                            // A failed carousel marks the whole screen as errored, but the
                            // successful carousels are still stored.
                            setState { copy(loading = false, error = true) }
                        }
                    }
                }
            }
        }
        setScoreCardState(currentScoreCardState.copy(featuredCarousels = carousels))
    }

    private suspend fun invokeFetchRouteSafely(slug: String?) {
        // A null slug leaves the pending route unchanged.
        slug?.let { setPendingRoute(it) }
    }

    private suspend fun invokeFetchHealthTopics() {
        coroutineScope {
            async { }.await()
        }
    }
}
