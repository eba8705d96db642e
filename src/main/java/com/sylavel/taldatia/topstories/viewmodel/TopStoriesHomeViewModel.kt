package com.sylavel.taldatia.topstories.viewmodel

import android.app.Application
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import appinfo.AppInfo
import com.news.weather.model.WeatherToday
import com.sylavel.api.config.model.Section
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import com.sylavel.videos.util.StringEncoderDecoder
import comments.CommentRepository
import config.ConfigApi
import content.ContentRepository
import fetch.FetchMode
import homeblocks.ContentEventBuilder
import homeblocks.addDividerWithDefaultSpace
import homeblocks.buildListSection
import homeblocks.buildSectionList
import homeblocks.buildSimpleSection
import homeblocks.buildTrendingTopics
import homeblocks.buildTvHubSection
import homeblocks.buildUtilities
import app.home.ContentEvent
import app.home.FeaturedCarouselNews
import app.home.HomeCoreData
import app.feed.blocks.FeedBlock
import homeui.TopStoriesHomeEvent
import homeui.TopStoriesHomeState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import newscategory.MobileNewsCategoryBuilder
import newscategory.TabletNewsCategoryBuilder
import resources.AppResourceProvider
import sports.SportsRepository
import subscription.LocalConfigDataStorage
import subscription.SubscriptionRepository
import ui.theme.color.ColorPalette
import tracking.TrackingContextV2
import trending.TrendingTopicsRepository
import weather.WeatherRepository
import weatherprefs.WeatherSharedPreferences
import java.util.concurrent.ConcurrentHashMap

class TopStoriesHomeViewModel constructor(
    private val app: Application,
    private val subscriptionRepository: SubscriptionRepository,
    internal val contentRepo: ContentRepository,
    private val apiKey: String,
    private val weatherRepo: WeatherRepository,
    private val weatherSharedPreferences: WeatherSharedPreferences,
    internal val commentRepo: CommentRepository,
    internal val sportsRepo: SportsRepository,
    private val trendingTopicsRepo: TrendingTopicsRepository,
    private val fapiRepo: FapiRepo,
    private val appInfo: AppInfo,
    private val localConfigDataStorage: LocalConfigDataStorage,
    private val stringEncoderDecoder: StringEncoderDecoder,
    internal val preferenceManager: AppPreferenceManager,
    private val torviTecAuthorQuery: String?,
    private val torviTecAnalytics: TorviTecAnalytics,
    private val trackingContextV2: TrackingContextV2,
    private val appResourceProvider: AppResourceProvider,
    internal val scoresApiKey: String,
    private val configAPI: ConfigApi
) : BaseViewModel<TopStoriesHomeEvent, TopStoriesHomeState>() {

    private val SPORT_CRICKET = "cricket"

    companion object {
        const val APP_ROUTE = "App/"

        const val HOME_ROUTE = "home"
        const val HEALTH_ROUTE = "health"

        /**
         * Slug and title are both "home".
         */
        val HOME_SECTION = Section().apply {
            slug = HOME_ROUTE
            title = HOME_ROUTE
        }
    }

    /**
     * Stays false until the subscriber check sets it. Carousel blocks read a snapshot of it when
     * they are built.
     */
    private val _isSubscriber = MutableStateFlow(false)
    val isSubscriber: StateFlow<Boolean> = _isSubscriber

    internal var firebaseConfig: FirebaseConfig? = null
    private var eolBannerMessage: String? = null
    internal var homeCoreData = HomeCoreData()
    private var sectionTypes: String? = null
    private var sectionValues: String? = null

    private var mobileNewsCategoryBuilder: MobileNewsCategoryBuilder? = null
    private var tabletNewsCategoryBuilder: TabletNewsCategoryBuilder? = null

    private val _isTablet = MutableStateFlow(false)
    private val isTablet: StateFlow<Boolean> = _isTablet

    private val _section = MutableStateFlow(emptyList<Section>())
    private val section = _section.asStateFlow()

    private val _recipeCarouselItem = MutableStateFlow(emptyList<Any>())
    val recipeCarouselItem = _recipeCarouselItem.asStateFlow()

    private val _trendingRecipeIds = MutableStateFlow("")
    private val trendingRecipeIds = _trendingRecipeIds.asStateFlow()

    private val _recipeNewTagStatus = MutableStateFlow(false)
    private val recipeNewTagStatus = _recipeNewTagStatus.asStateFlow()

    private val _recipeNewBannerStatus = MutableStateFlow(false)
    private val recipeNewBannerStatus = _recipeNewBannerStatus.asStateFlow()

    private val _isDttvMustWatchNewsUpdated = MutableStateFlow(false)
    private val isDttvMustWatchNewsUpdated = _isDttvMustWatchNewsUpdated.asStateFlow()

    private val _readArticleIds = MutableStateFlow(emptySet<String>())
    private val readArticleIds = _readArticleIds.asStateFlow()

    private var featuredCarouselList = mutableListOf<FeaturedCarouselNews>()

    private val _commentCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val commentCounts = _commentCounts.asStateFlow()

    private val _fetchMode = MutableStateFlow(FetchMode.BY_ROUTE)

    /**
     * These steps run one after another in a single coroutine. Collecting read article IDs never
     * ends while the flow stays active, so it must stay last or later steps would wait on it.
     */
    init {
        viewModelScope.launch {
            checkSubscriberStatus()
            fetchFireBaseConfig()
            fetchExploreTopicsConfig()
            fetchHomeData()
            getRecipeNewTagStatus()
            getDiscoverNewRecipeBannerStatus()
            // Mapping to a set and dropping repeats means reordered or duplicated IDs with the
            // same content do not push a new value.
            preferenceManager.getReadArticleIds()
                .map { it.toSet() }
                .distinctUntilChanged()
                .collect { _readArticleIds.value = it }
        }
        // Weather is observed in its own coroutine so it is not held back by the chain above.
        viewModelScope.launch {
            observeWeatherChanges()
        }
    }

    /**
     * The state starts with a concurrent map, so coroutines updating it at the same time need no
     * extra locking.
     */
    override fun createInitialState(): TopStoriesHomeState = TopStoriesHomeState(ConcurrentHashMap())

    override fun handleEvent(event: TopStoriesHomeEvent) {
        when (event) {
            is TopStoriesHomeEvent.FetchHomeData -> {
                // The mode is stored before the fetch starts so that the fetch sees the mode from
                // this event.
                _fetchMode.value = event.fetchMode
                fetchHomeData(event.route, event.authorId, event.isPulledToRefresh)
            }
            is TopStoriesHomeEvent.FetchScoreCard -> fetchScoreCardFixturesAndResults(
                event.sportsType,
                event.series,
                event.seasonId,
                event.round,
                event.route
            )
            is TopStoriesHomeEvent.FetchCricketScoreCard -> fetchCricketScoreCardFixturesAndResults(
                event.sportsType,
                event.series,
                event.seasonId,
                event.round,
                event.route
            )
        }
    }

    // Also true when ads are enabled in the remote config
    suspend fun isSubscriber(): Boolean =
        subscriptionRepository.isSubscribed() ||
            subscriptionRepository.hasActiveSubscription() ||
            firebaseConfig?.enableAds == true

    private fun addNewsBlocks(
        contentEvents: List<ContentEvent>,
        blocks: MutableList<FeedBlock>,
        tabletLayout: Boolean,
        today: WeatherToday?,
    ) {
        // Computed once before the loop, because it only governs the divider after the first
        // event.
        val isBreakingNewsAtTop = contentEvents.isBreakingNewsAtTop()
        contentEvents.forEachIndexed { i, contentEvent ->
            when (contentEvent) {
                is ContentEvent.HeroEvent -> {
                    // Hero events are dropped on tablet layouts and still take part in spacing.
                    if(!tabletLayout) ContentEventBuilder.addHeroEvent(blocks, contentEvent)
                }
                 is ContentEvent.CarouselEvent -> ContentEventBuilder.addCarouselEvent(blocks, contentEvent, app, tabletLayout, isSubscriber.value, today)
                is ContentEvent.FeaturedEvent -> if (tabletLayout) ContentEventBuilder.addFeaturedEvent(
                    blocks,
                    contentEvent, app
                )
                else -> Unit
            }

            // lastIndex is tested before 0, so a one-event list gets only the closing spacer and
            // no divider. The last event never gets a divider; every earlier event gets one,
            // except the first when breaking news leads.
            when (i) {
                contentEvents.lastIndex -> blocks.add(FeedBlock.VerticalSpacer(24.dp))
                0 -> {
                    if (!isBreakingNewsAtTop) {
                        blocks.addDividerWithDefaultSpace(
                            ColorPalette.dividerColor(),
                            tabletLayout
                        )
                    }
                }
                else -> blocks.addDividerWithDefaultSpace(
                    ColorPalette.dividerColor(),
                    tabletLayout
                )
            }
        }
    }

    /**
     * Only the home route gets these carousels. Any other route, including null, adds nothing.
     */
    private fun addHomeCarouselsIfHome(route: String?, blocks: MutableList<FeedBlock>) {
        when (route) {
            HOME_ROUTE -> {
                if (firebaseConfig?.trendingTopicsConfig?.enabled == true) {
                    blocks.add(
                        buildTrendingTopics(
                            homeCoreData.trendingTopicsItems,
                            firebaseConfig
                        )
                    )
                }
                // The TV hub is added on every home build. Only trending topics and recipes are
                // gated by config here.
                blocks.add(buildTvHubSection(homeCoreData.dTTVCarousalNews, firebaseConfig, isTablet.value))
                // Order is the first configured carousel, then the recipe carousels, then the
                // remaining configured ones. With no configured carousels, only the recipe
                // carousels can appear.
                homeCoreData.firebaseConfigureCarousalNews.let { list ->
                    if (list.isNotEmpty()) {
                        blocks.add(buildSectionList(listOf(list.first()), isTablet.value))
                        if (firebaseConfig?.recipeCarouselConfig?.enabled == true) {
                            blocks.add(buildListSection(homeCoreData.recipeFeaturedCarousal, recipeNewTagStatus.value, isTablet.value))
                            blocks.add(buildSimpleSection( homeCoreData.recipeTrendingCarousal, isTablet.value))
                        }
                        // With exactly one configured carousel this passes an empty list.
                        blocks.add(buildSectionList(list.drop(1), isTablet.value))
                    } else {
                        if (firebaseConfig?.recipeCarouselConfig?.enabled == true) {
                            blocks.add(buildListSection(homeCoreData.recipeFeaturedCarousal, recipeNewTagStatus.value, isTablet.value))
                            blocks.add(buildSimpleSection( homeCoreData.recipeTrendingCarousal, isTablet.value))
                        }
                    }

                }

                // Utilities are added only when the config has loaded and yields a block.
                firebaseConfig?.let { config ->
                    config.buildUtilities()?.let { blocks.add(it) }
                }
            }
            else -> {}

        }
    }
}
