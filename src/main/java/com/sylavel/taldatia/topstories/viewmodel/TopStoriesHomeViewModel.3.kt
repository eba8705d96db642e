package com.sylavel.taldatia.topstories.viewmodel

import androidx.lifecycle.viewModelScope
import app.cricket.ScoreResult
import app.home.FeaturedCarouselNews
import app.home.HomeCoreData
import app.resources.SelriTiaConfig
import bridge.StreamBridge
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import config.ConfigApi
import newscategory.MobileNewsCategoryBuilder
import newscategory.TabletNewsCategoryBuilder
import fetch.FetchMode
import content.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sports.SportsRepository

/*
 * View model for the top stories home screen.
 */
class TopStoriesHomeViewModel(
    val contentRepo: ContentRepository,
    private val appResourceProvider: SelriTiaConfig,
    private val localConfigDataStorage: StreamBridge,
    val sportsRepo: SportsRepository,
    val preferenceManager: AppPreferenceManager,
    private val apiKey: String,
    val scoresApiKey: String,
    private val configAPI: ConfigApi
) : BaseViewModel() {

    var firebaseConfig: FirebaseConfig? = null
    /**
     * These lateinit fields are set only in fetchFireBaseConfig. Reading one before that call has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var mobileNewsCategoryBuilder: MobileNewsCategoryBuilder
    private lateinit var tabletNewsCategoryBuilder: TabletNewsCategoryBuilder
    private lateinit var eolBannerMessage: String
    private var featuredCarouselList = emptyList<FeaturedCarouselNews>()

    internal suspend fun fetchContentBy(
        fetchMode: FetchMode,
        route: String,
        authorId: String? = null
    ): Flow<HomeCoreData> {
        return when (fetchMode) {
            FetchMode.BY_AUTHOR_ID_AND_DOMAIN -> {
                // A null authorId becomes an empty string before localization.
                val encodedUrl = appResourceProvider.getLocalized(authorId.orEmpty())
                contentRepo.fetchContentByAuthorId(encodedUrl, apiKey)
            }
            // These three modes make the same call.
            FetchMode.BY_LOCALE -> contentRepo.fetchContent(route, apiKey)
            FetchMode.BY_ROUTE -> contentRepo.fetchContent(route,apiKey)
            FetchMode.BY_ROUTE_AND_DOMAIN -> contentRepo.fetchContent(route, apiKey)
        }
    }


    internal fun fetchCricketScoreCardFixturesAndResults(
        sportsType: String,
        series: Int,
        seasonId: Int,
        round: Int,
        route: String
    ) {
        viewModelScope.launch {
            // Empty is posted first so the UI resets before the new results arrive.
            updateCricketScoreListUIState(ScoreResult.Empty, sportsType, series, route)
            sportsRepo.fetchFixturesAndResults(
                sportsType,
                series,
                seasonId,
                round,
                scoresApiKey
            ).collect { result ->
                updateCricketScoreListUIState(result, sportsType, series, route)
            }
        }
    }

    internal suspend fun fetchDTTVCarouselNews() {
        val fireBaseConfig = firebaseConfig?.tvCarouselHomeConfig
        // A missing tvCarouselHomeConfig passes this check but then returns on the slug line, so
        // the carousel loads only when a config with a slug exists and is not disabled.
        if(fireBaseConfig != null && !fireBaseConfig.isEnabled) return
        val slug = firebaseConfig?.tvCarouselHomeConfig?.slug ?: return
        contentRepo.fetchContent(slug, apiKey).collect {
            mDDTVCarouselNewsList.postValue(it.nextItems)
        }
    }

    private suspend fun fetchExploreTopicsConfig() {
        val exploreTopicConfig =
            firebaseConfig?.commonIndexConfig?.exploreTopicConfig?.exploreTopicsCarousel
        // Only an explicit false clears the stored config. A missing config still fetches the
        // topics.
        if(exploreTopicConfig?.isEnabled == false) {
            preferenceManager.setCommonConfig(null)
            return
        }
        configAPI.fetchExploreTopics().collect {
            preferenceManager.setCommonConfig(it)
        }
    }

    private suspend fun fetchFeaturedCarouselByRoute(route: String) {
        coroutineScope {
            val featuredCarouselConfig = firebaseConfig?.featuredCarouselConfig?.filter {
                // A carousel with null linkedRoutes never matches a route.
                val linkedRoutes = it.linkedRoutes ?: emptyList()
                (linkedRoutes.contains(route)) && it.isEnabled
            }.orEmpty()
            val featuredCarouselNewsList = mutableListOf<FeaturedCarouselNews>()
            val job = async {
                loadFeaturedCarousel(featuredCarouselConfig, this@TopStoriesHomeViewModel, featuredCarouselNewsList)
            }
            job.await()
            // The field is replaced only after the load has returned.
            featuredCarouselList = featuredCarouselNewsList
        }
    }

    private suspend fun fetchFireBaseConfig() {
        withContext(Dispatchers.IO){
            // first() takes a single emission, so later config changes are not picked up here.
            // firebaseConfig is assigned before the builders are made so that they receive the
            // loaded value.
            firebaseConfig = localConfigDataStorage.observe(FirebaseConfig::class.java).first()
            eolBannerMessage = getEolBannerMessage()
            tabletNewsCategoryBuilder = TabletNewsCategoryBuilder(firebaseConfig)
            mobileNewsCategoryBuilder = MobileNewsCategoryBuilder(firebaseConfig)
        }

    }

}
