/*
 * Builds a scrollable news feed for each route as a list of FeedBlocks and publishes it in
 * TopStoriesHomeState.sectionUiBlocks, keyed by route. At start-up, init reads subscriber status
 * and firebaseConfig, then calls fetchHomeData, which sets a loading state, fetches weather and
 * launches loadHomeData. Fetched stories, carousels, weather and scorecards collect in the shared
 * homeCoreData. buildSuccessState then composes the blocks in a fixed order: author, banner and
 * weather, stories, home carousels, config-driven widgets, featured and health carousels.
 * firebaseConfig and both news category builders must be set by fetchFireBaseConfig before any
 * build, because the builders are read with !!. Scorecard events replace one card inside a route's
 * existing blocks, and the remaining public methods send analytics events or encode navigation
 * arguments.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import android.app.Application
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import torvitec.common.AppInfo
import com.news.weather.model.WeatherToday
import com.sylavel.api.config.model.Section
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import com.sylavel.videos.util.StringEncoderDecoder
import repository.CommentRepository
import configrepo.ConfigApi
import content.ContentRepository
import fetch.FetchMode
import homeblocks.ContentEventBuilder
import app.feed.sections.SectionBuilderKt
import app.feed.sections.SectionBuilderKt.buildListSection
import app.feed.sections.SectionBuilderKt.buildSectionList
import app.feed.sections.SectionBuilderKt.buildSimpleSection
import app.feed.sections.SectionBuilderKt.buildTrendingTopics
import app.feed.sections.SectionBuilderKt.buildTvHubSection
import app.feed.sections.SectionBuilderKt.buildUtilities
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
import sports.SportsRepository
import bridge.RequestHandler
import bridge.query
import bridge.fetch
import ui.theme.color.ColorPalette
import tracking.TrackingContextV2
import trending.TrendingTopicsRepository
import repository.WeatherRepository
import weather.WeatherSharedPreferences
import java.util.concurrent.ConcurrentHashMap
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Widget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mappers.toMrecWidget
import app.cricket.ScoreResult
import app.resources.SelriTiaConfig
import bridge.StreamBridge
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.home.ScorecardData
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.taldatia.repo.model.config.WidgetType
import kotlinx.coroutines.awaitAll
import ac0.a_2
import android.os.Build
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import article.ArticleSourceResult
import network.ApiResult
import apicall.ConfigResult
import teams.TeamCarousalItem
import featured.toCarouselStories
import app.home.HealthContent
import analytics.DeviceInfo
import analytics.UrlBuilder
import android.annotation.SuppressLint
import android.content.Context
import com.sylavel.api.sports.v2.models.common.Inning
import com.sylavel.api.sports.v2.models.common.Round
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import com.sylavel.taldatia.topstories.R
import events.GenericPageViewEvent
import app.feed.blocks.SectionContentUiModel
import app.feed.blocks.SectionUiState
import java.util.Locale
import pageview.EventName
import tracking.EventType
import pageview.PageViewData
import sports.FixtureHelper
import topics.InningUiModel
import android.net.ConnectivityManager
import fixtures.FixtureUtils
import app.flags.FlagUtils
import recipes.RecipeCollectionGalleryRequestParam
import scorecard.MatchStatus
import topics.ScoreCardTeamUiModel
import topics.ScoreCardUiModel
import videonavigation.buildVerticalVideoNavigationArgument
import c00.AnalyticsHelper
import d00.ClickTrackEvent
import d00.FeatureTrackEvent
import g00.AccessLevel
import tracking.PageViewType
import g00.TrackingEvent
import m00.FeatureClickHelper
import qz.AnalyticsFormatter
import java.util.HashMap

/**
 * Each repository call receives either apiKey (content) or scoresApiKey (sports fixtures) from
 * this constructor. torviTecAuthorQuery is nullable and is passed unchanged as the author slug of
 * recipe gallery requests.
 */
class TopStoriesHomeViewModel constructor(
    private val app: Application,
    private val subscriptionRepository: RequestHandler,
    internal val contentRepo: ContentRepository,
    internal val apiKey: String,
    private val weatherRepo: WeatherRepository,
    private val weatherSharedPreferences: WeatherSharedPreferences,
    internal val commentRepo: CommentRepository,
    internal val sportsRepo: SportsRepository,
    private val trendingTopicsRepo: TrendingTopicsRepository,
    private val fapiRepo: FapiRepo,
    private val appInfo: AppInfo,
    private val localConfigDataStorage: StreamBridge,
    private val stringEncoderDecoder: StringEncoderDecoder,
    internal val preferenceManager: AppPreferenceManager,
    private val torviTecAuthorQuery: String?,
    private val torviTecAnalytics: TorviTecAnalytics,
    private val trackingContextV2: TrackingContextV2,
    private val appResourceProvider: SelriTiaConfig,
    internal val scoresApiKey: String,
    private val configAPI: ConfigApi
) : BaseViewModel<TopStoriesHomeEvent, TopStoriesHomeState>() {

    /**
     * Substring that fetchLiveCricketScoreCardSeason looks for in a widget path to treat the
     * widget as a cricket test-match scorecard.
     */
    private val SPORT_CRICKET = "cricket"

    companion object {
        const val APP_ROUTE = "App/"

        /**
         * Same text as the "home" literal compared against routes in buildSuccessState,
         * collectWidgetsForRoute and injectionStoryIndex, and the default of fetchHomeData.
         */
        const val HOME_ROUTE = "home"
        /**
         * Same text as the "health" literal that injectHealthSectionCarousel checks before it does
         * anything.
         */
        const val HEALTH_ROUTE = "health"

        /**
         * A Section whose slug and title are both "home", built once when the companion is first
         * used.
         */
        val HOME_SECTION = Section().apply {
            slug = HOME_ROUTE
            title = HOME_ROUTE
        }
    }

    /**
     * Stays false until the coroutine in checkSubscriberStatus completes. addNewsBlocks reads the
     * current value whenever it builds carousel blocks, so a build that runs earlier uses false.
     */
    private val _isSubscriber = MutableStateFlow(false)
    val isSubscriber: StateFlow<Boolean> = _isSubscriber

    /**
     * Null until fetchFireBaseConfig assigns it. Every read goes through ?., so while it is null
     * each config-driven block, widget and fetch is skipped.
     */
    internal var firebaseConfig: FirebaseConfig? = null
    /**
     * Computed once in fetchFireBaseConfig, right after firebaseConfig is assigned. On the "home"
     * route a non-null value becomes an EOLBannerBlock at the top of the feed.
     */
    private var eolBannerMessage: String? = null
    /**
     * Shared store for every fetched piece of the feed. Some paths replace it through copy
     * (author, scorecards), while others write into its maps in place (topNews, layouts), so both
     * kinds of update must be read back from this field.
     */
    internal var homeCoreData = HomeCoreData()
    /**
     * Set by trackClickAndFetchFeaturedGalleryCarousels and handed back by the recipe header and
     * see-more click handlers, which send "" if it was never set.
     */
    private var sectionTypes: String? = null
    private var sectionValues: String? = null

    /**
     * Both builders are created in fetchFireBaseConfig even when firebaseConfig is null.
     * getNewsByCategory dereferences them with !!, so it throws if a build runs before that
     * method.
     */
    private var mobileNewsCategoryBuilder: MobileNewsCategoryBuilder? = null
    private var tabletNewsCategoryBuilder: TabletNewsCategoryBuilder? = null

    /**
     * Defaults to phone layout until updateDeviceType is called. It selects the news category
     * builder, the widget list and the widget positions on every build.
     */
    private val _isTablet = MutableStateFlow(false)
    private val isTablet: StateFlow<Boolean> = _isTablet

    /**
     * Holds recipe sections and starts as an empty list.
     */
    internal val _section = MutableStateFlow(emptyList<recipes.RecipeSection>())
    internal val section = _section.asStateFlow()

    /**
     * Items of the recipe carousel, exposed read-only as recipeCarouselItem.
     */
    internal val _recipeCarouselItem = MutableStateFlow(emptyList<Any>())
    val recipeCarouselItem = _recipeCarouselItem.asStateFlow()

    /**
     * An empty string means no trending ids are known yet. getTrendingRecipesIds then fetches them
     * instead of reusing them.
     */
    internal val _trendingRecipeIds = MutableStateFlow("")
    private val trendingRecipeIds = _trendingRecipeIds.asStateFlow()

    /**
     * Passed to buildListSection as the new-tag flag of the featured recipe carousel. Stays false
     * unless getRecipeNewTagStatus sets it.
     */
    private val _recipeNewTagStatus = MutableStateFlow(false)
    private val recipeNewTagStatus = _recipeNewTagStatus.asStateFlow()

    /**
     * Seeded from preferences when the object is constructed. setDiscoverNewRecipeBannerStatus
     * later updates both this flow and the stored preference.
     */
    private val _recipeNewBannerStatus = MutableStateFlow(preferenceManager.isDiscoverNewRecipeBannerStatus())
    private val recipeNewBannerStatus = _recipeNewBannerStatus.asStateFlow()

    /**
     * Starts false. It is written from outside this file through the internal mutable flow.
     */
    internal val _isDttvMustWatchNewsUpdated = MutableStateFlow(false)
    private val isDttvMustWatchNewsUpdated = _isDttvMustWatchNewsUpdated.asStateFlow()

    /**
     * Filled by the ReadArticleIdsCollector that init attaches to the preference flow.
     */
    internal val _readArticleIds = MutableStateFlow(emptySet<String>())
    private val readArticleIds = _readArticleIds.asStateFlow()

    /**
     * Replaced as a whole with a freshly filled list at the end of fetchFeaturedCarouselByRoute.
     */
    private var featuredCarouselList = mutableListOf<FeaturedCarouselNews>()

    /**
     * Map from story id to comment count. fetchCommentsCount merges new counts into it and never
     * clears old entries.
     */
    private val _commentCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
    val commentCounts = _commentCounts.asStateFlow()

    /**
     * Chooses the content request in fetchContentBy. It also decides whether fetchTopHomeNews
     * stores author data and whether injectAuthorBlock adds an author block. A FetchHomeData event
     * updates it before each fetch.
     */
    internal val _fetchMode = MutableStateFlow(FetchMode.BY_ROUTE)

    /**
     * The first coroutine runs its steps in order. fetchFireBaseConfig must finish before
     * fetchExploreTopicsConfig and fetchHomeData, because both read firebaseConfig. The read-ids
     * collection comes last because its collect suspends for as long as the flow emits, and any
     * step after it would wait until then.
     */
    init {
        // checkSubscriberStatus launches its own coroutine and is not awaited. isSubscriber() may
        // therefore run before firebaseConfig is set, and then its enableAds term counts as false.
        viewModelScope.launch {
            checkSubscriberStatus()
            fetchFireBaseConfig()
            fetchExploreTopicsConfig()
            fetchHomeData()
            getRecipeNewTagStatus()
            getDiscoverNewRecipeBannerStatus()
            // distinctUntilChanged passes a set on only when it differs from the previous one. A
            // repeated identical set of read ids does not reach the collector.
            SetMappingFlow(preferenceManager.readArticleIdsFlow)
                .distinctUntilChanged()
                .collect(ReadArticleIdsCollector(this@TopStoriesHomeViewModel))
        }
        // Weather observation runs in its own coroutine because its collect keeps suspending,
        // which would hold back the steps of the first coroutine.
        viewModelScope.launch {
            observeWeatherChanges()
        }
    }

    /**
     * The state starts with an empty concurrent map of section blocks. Each route gets its entry
     * the first time a loading, error or success state is set for it.
     */
    override fun createInitialState(): TopStoriesHomeState = TopStoriesHomeState(ConcurrentHashMap())

    /**
     * Maps each UI event onto a fetch. The event's route is the key under which the result is
     * later stored in sectionUiBlocks.
     */
    override fun handleEvent(event: TopStoriesHomeEvent) {
        when (event) {
            is TopStoriesHomeEvent.FetchHomeData -> {
                // Assigned before fetchHomeData, so fetchTopHomeNews and injectAuthorBlock see the
                // new mode during this fetch.
                _fetchMode.value = event.fetchMode
                // The event's route, authorId and isPulledToRefresh become fetchHomeData's
                // currentState, articleId and isRollToSeeMore. The last one is what
                // setLoadingState stores as isLoading.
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
        subscriptionRepository.query() ||
            subscriptionRepository.fetch() ||
            firebaseConfig?.enableAds == true

    /**
     * Appends each content event's blocks, then a divider or a closing spacer after each event, to
     * the same list in order. Heroes are added on phone only and featured events on tablet only.
     * Carousels get the layout, subscriber flag and weather.
     */
    private fun addNewsBlocks(
        contentEvents: List<ContentEvent>,
        blocks: MutableList<FeedBlock>,
        tabletLayout: Boolean,
        today: WeatherToday?,
    ) {
        // Computed once for the whole list and used only to decide whether the first event gets a
        // divider after it.
        val isBreakingNewsAtTop = contentEvents.isBreakingNewsAtTop()
        contentEvents.forEachIndexed { i, contentEvent ->
            when (contentEvent) {
                is ContentEvent.HeroEvent -> {
                    // On a tablet a HeroEvent adds no blocks of its own, although a divider or
                    // spacer still follows it.
                    if(!tabletLayout) ContentEventBuilder.addHeroEvent(blocks, contentEvent)
                }
                 is ContentEvent.CarouselEvent -> ContentEventBuilder.addCarouselEvent(blocks, contentEvent, app, tabletLayout, isSubscriber.value, today)
                is ContentEvent.FeaturedEvent -> if (tabletLayout) ContentEventBuilder.addFeaturedEvent(
                    blocks,
                    contentEvent, app
                )
                else -> Unit
            }

            // lastIndex is tested before 0, so a single-event list gets only the 24dp spacer. With
            // three events and no breaking carousel first, the list gets a divider after events 0
            // and 1 and a spacer after event 2.
            when (i) {
                // The spacer is built from 24.dp.value, the number 24, with no second argument.
                contentEvents.lastIndex -> blocks.add(FeedBlock.VerticalSpacer(24.dp.value, null))
                0 -> {
                    // When the first event is a selected carousel item (see isBreakingNewsAtTop),
                    // no divider follows it.
                    if (!isBreakingNewsAtTop) {
                        SectionBuilderKt.addDividerWithDefaultSpace(
                            blocks,
                            ColorPalette.INSTANCE.paletteColor25,
                            tabletLayout,
                            false
                        )
                    }
                }
                else -> SectionBuilderKt.addDividerWithDefaultSpace(
                    blocks,
                    ColorPalette.INSTANCE.paletteColor25,
                    tabletLayout,
                    false
                )
            }
        }
    }

    /**
     * Does nothing unless the route is exactly "home". It then appends, in order: trending topics,
     * the TV hub, the first config carousel, the recipe carousels, the remaining config carousels
     * and the utilities block.
     */
    private fun addHomeCarouselsIfHome(route: String?, blocks: MutableList<FeedBlock>) {
        when (route) {
            HOME_ROUTE -> {
                // Requires the flag to be true. A missing config or a null flag shows no trending
                // topics block.
                if (firebaseConfig?.trendingTopicsConfig?.enabled == true) {
                    blocks.add(
                        buildTrendingTopics(
                            homeCoreData.trendingTopicsItems,
                            firebaseConfig
                        )
                    )
                }
                // Added even when the DTTV list is empty. Whether it renders anything is left to
                // buildTvHubSection.
                blocks.add(buildTvHubSection(homeCoreData.dttvCarousalNews, firebaseConfig, isTablet.value))
                homeCoreData.firebaseConfigureCarousalNews.let { list ->
                    if (list.isNotEmpty()) {
                        // With config carousels [A, B, C], A is added here, then the recipe
                        // carousels, then [B, C] through drop(1). The recipe carousels therefore
                        // sit after the first config carousel.
                        blocks.add(buildSectionList(listOf(list.first()), isTablet.value))
                        if (firebaseConfig?.recipeCarouselConfig?.enabled == true) {
                            blocks.add(buildListSection(homeCoreData.recipeFeaturedCarousal, recipeNewTagStatus.value, isTablet.value))
                            blocks.add(buildSimpleSection( homeCoreData.recipeTrendingCarousal, isTablet.value))
                        }
                        // Added even when only one carousel exists, in which case it gets an empty
                        // list.
                        blocks.add(buildSectionList(list.drop(1), isTablet.value))
                    } else {
                        // Without config carousels the recipe carousels still appear when
                        // recipeCarouselConfig is enabled.
                        if (firebaseConfig?.recipeCarouselConfig?.enabled == true) {
                            blocks.add(buildListSection(homeCoreData.recipeFeaturedCarousal, recipeNewTagStatus.value, isTablet.value))
                            blocks.add(buildSimpleSection( homeCoreData.recipeTrendingCarousal, isTablet.value))
                        }
                    }

                }

                // buildUtilities may return null, and then no utilities block is added.
                firebaseConfig?.let { config ->
                    buildUtilities(config)?.let { blocks.add(it) }
                }
            }
            else -> {}

        }
    }




    /**
     * Rebuilds the route's whole feed from homeCoreData and firebaseConfig. It replaces both the
     * current feedBlocks and the route's entry in sectionUiBlocks, and that entry has loading and
     * error cleared. It can run several times per load (weather callback, comment counts), and
     * each call starts from an empty list.
     */
    fun buildSuccessState(route: String) {
        // Requires fetchFireBaseConfig to have run, because the category builders are dereferenced
        // with !!.
        val newsBlocks = getNewsByCategory(route)

        val feedBlocks: MutableList<FeedBlock> = mutableListOf()

        // The author block is added first so that it sits at the top of the list.
        injectAuthorBlock(feedBlocks)

        // Banner and weather blocks are only placed at the top of the "home" route.
        if (route == "home") {
            eolBannerMessage?.let { feedBlocks.add(FeedBlock.EOLBannerBlock(it)) }
            // On a phone, a defcon story in any route's top news suppresses this top weather
            // block. On a tablet it is always added when weather data exists.
            if (isTablet.value || !isDefconAvailable()) {
                getWeatherToday()?.let { today ->
                    feedBlocks.add(FeedBlock.WeatherBlock(today, false))
                    feedBlocks.add(FeedBlock.VerticalSpacer(12.dp.value, null))

                }
            }
        }

        // News blocks are added only when weather data exists. If getWeatherToday() is null, the
        // feed has no story blocks at all.
        getWeatherToday()?.let { today ->
            addNewsBlocks(
                newsBlocks,
                feedBlocks,
                isTablet.value,
                today,
            )
        }

        // Home carousels are appended after the stories, so their blocks count in the list size
        // used by the widget injection that follows.
        addHomeCarouselsIfHome(route, feedBlocks)

        // Widgets are injected relative to the ContentBlocks present at this point, so every block
        // added above must already be in the list.
        injectWidgets(feedBlocks, route)

        // Featured carousels are inserted by their configured 1-based position in the list as it
        // stands after widget injection.
        injectFeaturedCarousel(
            feedBlocks,
            homeCoreData.firebaseConfigureFeaturedCarousalNews,
            route
        )

        // For the "health" route the carousel is added from a launched coroutine into the same
        // list that the state update below stores.
        injectHealthSectionCarousel(
            feedBlocks,
            homeCoreData.healthCarouselNews,
            route
        )

        // The section's screen reads its blocks from sectionUiBlocks by route.
        setState { copy(route = route, feedBlocks = feedBlocks, sectionUiBlocks = sectionUiBlocks + (route to SectionContentUiModel(false, feedBlocks, false, null, null))) }
    }

    /**
     * Collects the (widget, route) pairs configured for the given route.
     */
    private fun collectWidgetsForRoute(route: String): List<Pair<Widget, String?>> = buildList {

        // Widgets of the index configs linked to this route
        firebaseConfig?.indexConfig
            ?.filter { config -> config.routes.contains(route) }
            ?.flatMap { config -> config.commonConfig?.widgets.orEmpty() }
            ?.forEach { widget -> add(widget to route) }

        // Common index widgets, not used on the home route
        if (route != "home") {
            // Only enabled common widgets are taken, whereas the index-config widgets above are
            // taken whether or not they are enabled.
            firebaseConfig?.commonIndexConfig?.widgets
                ?.filter { widget -> widget.enabled }
                ?.forEach { widget -> add(widget to route) }
        }

        // Tablet home takes the tablet home widget list instead of the news SDK and MREC widgets
        // of the else branch.
        if (isTablet.value && route == "home") {
            // Tablet widget list
            firebaseConfig?.homeConfig?.tablet?.widgets
                ?.filter { widget -> widget.enabled }
                ?.forEach { widget -> add(widget to route) }

        } else {


            // News SDK widget lists whose slugs include the route
            firebaseConfig?.newsSdk?.widgets.orEmpty().filter { widget ->
                val slugs = widget.slugs
                // A news SDK widget with null slugs is never matched. Only the items of matching
                // widgets are added, not the widgets themselves.
                slugs != null && slugs.contains(route)
            }.flatMap { widget -> widget.items.orEmpty() }.forEach { widget ->
                add(widget to route)
            }

            // MREC widgets are paired with a null route. This is why injectWidgets needs a
            // non-null slug before it builds a teams carousel.
            if (route == "home") {
                // MREC widgets, home route only
                firebaseConfig?.mrecAdvertisement?.filter { mrec -> mrec.is_enabled }
                    ?.map { mrec -> toMrecWidget(mrec) to null }
                    ?.let { mrecs -> addAll(mrecs) }
            }
        }
    }

    /**
     * coroutineScope returns only after the launched loader finishes. When firebaseConfig has no
     * carouselSections, nothing is launched and the call returns at once.
     */
    suspend fun fetchAppConfigCarousalNews() {
        coroutineScope {
            firebaseConfig?.carouselSections?.let { sections ->
                launch { CarousalNewsLoader(this@TopStoriesHomeViewModel, sections).load(this) }
            }
        }
    }

    /**
     * coroutineScope waits for its children, so the returned Job has already completed when the
     * caller receives it. Featured configs are kept only if they are enabled and list the route in
     * linkedRoutes.
     */
    suspend fun fetchAppConfigFeaturedCarousalNews(route: String): Job {

        return coroutineScope {
            val firebaseConfigureFeaturedCarousalNews =
                firebaseConfig?.featuredCarouselConfig?.filter { config ->
                    config.linkedRoutes?.contains(route) == true && config.isEnabled
                } ?: emptyList()

            // Empty list created here and handed to the loader, which fills it.
            val firebaseConfigureFeaturedCarousalNewsList = mutableListOf<FeaturedCarouselNews>()


                launch {
                    FeaturedCarouselSectionsLoader(
                        firebaseConfigureFeaturedCarousalNews,
                        firebaseConfigureFeaturedCarousalNewsList,
                        this@TopStoriesHomeViewModel
                    ).load()
                }

        }
    }


    /**
     * Fetches comment counts for every commentable story shown on the route, writes them onto the
     * stories and into commentCounts, then rebuilds the route's feed. Every path through it ends
     * in buildSuccessState.
     */
    suspend fun fetchCommentsCount(route: String) {
        // Merging and filtering the story lists runs on the Default dispatcher.
        val commentResources = withContext(Dispatchers.Default) {
            val topNews = homeCoreData.topNews.getOrDefault(route, emptyList())
            // The route's top news is combined with the DTTV carousel and with only the NewsStory
            // items of the config carousels.
            val additionalNews = topNews + homeCoreData.dttvCarousalNews +
                homeCoreData.firebaseConfigureCarousalNews.flatMap { it.news }.filterIsInstance<NewsStory>()
            // associateBy keys the stories by id, so when two stories share an id only the last
            // one is kept and queried.
            additionalNews
                .filter { news -> news.isCommentsAllowed }
                .associateBy { news -> news.id }
        }

        // With no commentable stories, the feed is rebuilt straight away without a network call.
        if (commentResources.isEmpty()) {
            return buildSuccessState(route)
        }

        // A null id or link is sent as an empty string.
        val resources = commentResources.values.map { news -> news.id.orEmpty() to news.link.orEmpty() }

        // The comment count requests run on the IO dispatcher.
        val responses = withContext(Dispatchers.IO) {
            CommentCountsLoader(this@TopStoriesHomeViewModel, resources).load()
        }
        val commentCounts = mutableMapOf<String, Int>()
        // Each response's count is written onto the story with the matching id, and also into a
        // local map.
        responses.forEach { response ->
            commentResources[response.id]?.commentsCount = response.commentCount
            commentCounts[response.id] = response.commentCount
        }
        // Merges into the existing counts, so a count for an id already present is replaced and
        // the other entries stay.
        _commentCounts.update { it + commentCounts }
        buildSuccessState(route)
    }


    /**
     * Only the author mode builds a different request: authorId (empty if null) is passed through
     * appResourceProvider.getLocalized and sent to fetchContentByAuthorId. The other three modes
     * make the same fetchContent(route, apiKey) call.
     */
    internal suspend fun fetchContentBy(
        fetchMode: FetchMode,
        route: String,
        authorId: String? = null
    ): Flow<ApiResult<TcogResponse>> {
        return when (fetchMode) {
            FetchMode.BY_AUTHOR_ID_AND_DOMAIN -> {
                val encodedUrl = appResourceProvider.getLocalized(authorId.orEmpty())
                contentRepo.fetchContentByAuthorId(encodedUrl, apiKey)
            }
            FetchMode.BY_LOCALE -> contentRepo.fetchContent(route, apiKey)
            FetchMode.BY_ROUTE -> contentRepo.fetchContent(route,apiKey)
            FetchMode.BY_ROUTE_AND_DOMAIN -> contentRepo.fetchContent(route, apiKey)
        }
    }


    /**
     * Reloads one cricket scorecard in the route's feed. The card is set to Empty first, then to
     * the mapped fixtures or an error once the fixtures request returns.
     */
    internal fun fetchCricketScoreCardFixturesAndResults(
        sportsType: String,
        series: Int,
        seasonId: Int,
        round: Int,
        route: String
    ) {
        viewModelScope.launch {
            // Puts the card into the Empty result before the request, so the earlier fixtures are
            // no longer shown while it runs.
            updateCricketScoreListUIState(ScoreResult.Empty.INSTANCE, sportsType, series, route)
            // Each ApiResult is mapped to a ScoreResult inside the flow. Any result other than
            // Success becomes the localized scorecard error message.
            sportsRepo.getFixturesAndResults(
                sportsType,
                series,
                seasonId,
                round,
                scoresApiKey
            ).map {
                if (it is ApiResult.Success) {
                    // Kept with the route's scorecard too, so the feed's next build shows them.
                    homeCoreData.cricketScorecardData[route]?.firstOrNull { (it.seasonResponse as? SeasonResponseWrapper.Success)?.run { this.sportsType == sportsType && this.series == series } == true }?.setCurrentFixtureResults(it.data.orEmpty())
                    // A null data list becomes an empty list, so the card still gets a Success
                    // with no rows.
                    ScoreResult.Success(it.data.orEmpty().toCricketScoreCardUiModel(app))
                } else ScoreResult.Error(app.getString(R.string.scorecard_error_msg))
            }
            .collect { result ->
                updateCricketScoreListUIState(result, sportsType, series, route)
            }
        }
    }

    /**
     * Loads the DTTV carousel into homeCoreData through DttvCarouselCollector. It returns early
     * when the TV carousel config is explicitly disabled, or when it or its slug is missing.
     */
    internal suspend fun fetchDTTVCarouselNews() {
        val fireBaseConfig = firebaseConfig?.tvCarouselHomeConfig
        if(fireBaseConfig != null && !fireBaseConfig.isEnabled) return
        val slug = firebaseConfig?.tvCarouselHomeConfig?.slug ?: return
        contentRepo.fetchContent(slug, apiKey).collect(DttvCarouselCollector(this))
    }

    /**
     * An explicitly disabled explore-topics carousel clears the stored common config and skips the
     * request. A missing config or a null flag still fetches.
     */
    private suspend fun fetchExploreTopicsConfig() {
        val exploreTopicConfig =
            firebaseConfig?.commonIndexConfig?.exploreTopicConfig?.exploreTopicsCarousel
        // The comparison is == false, so only an explicit false takes this branch.
        if(exploreTopicConfig?.isEnabled == false) {
            preferenceManager.setCommonConfig(null)
            return
        }
        configAPI.fetchExploreTopics().collect(ExploreTopicsConfigCollector(this))
    }

    /**
     * Loads the featured carousels linked to the route and stores them in featuredCarouselList
     * once loading has finished.
     */
    private suspend fun fetchFeaturedCarouselByRoute(route: String) {
        coroutineScope {
            val featuredCarouselConfig = firebaseConfig?.featuredCarouselConfig?.filter {
                val linkedRoutes = it.linkedRoutes ?: emptyList()
                (linkedRoutes.contains(route)) && it.isEnabled
            }.orEmpty()
            val featuredCarouselNewsList = mutableListOf<FeaturedCarouselNews>()
            // Awaited on the next line, so the list is complete before it is assigned.
            val job = async {
                FeaturedCarouselSectionsLoader(featuredCarouselConfig, featuredCarouselNewsList, this@TopStoriesHomeViewModel).load()
            }
            job.await()
            featuredCarouselList = featuredCarouselNewsList
        }
    }

    /**
     * Takes the first value emitted by the local config storage, on the IO dispatcher. The banner
     * message and both category builders are derived from it in this order, because each of them
     * reads firebaseConfig.
     */
    private suspend fun fetchFireBaseConfig() {
        withContext(Dispatchers.IO){
            firebaseConfig = localConfigDataStorage.observe(FirebaseConfig::class.java).first() as FirebaseConfig?
            eolBannerMessage = getEolBannerMessage()
            tabletNewsCategoryBuilder = TabletNewsCategoryBuilder(firebaseConfig)
            mobileNewsCategoryBuilder = MobileNewsCategoryBuilder(firebaseConfig)
        }

    }



    /**
     * Loads the health shorts carousel through its collector. An explicit false flag or a missing
     * slug ends the call before any request.
     */
    private suspend fun fetchHealthShortsCarouselNews() {

        if (firebaseConfig?.healthShortsConfig?.isEnabled == false) return

        val path: String = firebaseConfig?.healthShortsConfig?.slug ?: return

        val carouselItem = contentRepo.fetchContent(path, apiKey)
        carouselItem.collect(FetchHealthShortsCarouselCollector(this))

    }

    /**
     * Starts a load for one route. currentState is the route and defaults to "home", articleId is
     * the author id, and isRollToSeeMore is stored as the section's loading flag.
     */
    private fun fetchHomeData(
        currentState: String = "home",
        articleId: String? = null,
        isRollToSeeMore: Boolean = false
    ) {
        // When the weather arrives, the feed is rebuilt only if the route already has a topNews
        // entry. A missing entry means the stories have not been stored yet, so no build happens
        // then.
        fetchWeather { if (currentState in homeCoreData.topNews) buildSuccessState(currentState) }
        // Set synchronously, so the loading flag is in state before any fetch coroutine runs.
        setLoadingState(currentState, isRollToSeeMore)

        viewModelScope.launch {
            loadHomeData(currentState, articleId)
        }
    }

    /**
     * Starts the first fixture load for each cricket scorecard stored under the slug. Entries
     * without a successful season, current season, current round, round number or season id are
     * skipped. Each remaining entry loads in its own child coroutine.
     */
    private fun fetchInitialCricketFixturesAndResults(slug: String) {
        viewModelScope.launch {
            val scorecardDataList = homeCoreData.cricketScorecardData[slug] ?: return@launch

            scorecardDataList.forEach { scorecardData ->
                // Extract the success response from scorecard data
                val seasonResponseWrapper =
                    scorecardData.seasonResponse as? SeasonResponseWrapper.Success
                        ?: return@forEach

                // Extract season and round info
                val season = seasonResponseWrapper.season ?: return@forEach
                // Each missing level makes return@forEach skip only this entry and go on to the
                // next one.
                val currentSeason = season.currentSeason ?: return@forEach
                val currentRound = currentSeason.currentRound ?: return@forEach
                val roundId = currentRound.number ?: return@forEach
                val seasonId = currentSeason.id ?: return@forEach

                // Launch a new coroutine for each fixture and result
                launch {
                    // The round number and season id taken from the current season select the
                    // fixtures that are loaded.
                    loadInitialCricketFixturesAndResults(
                        seasonResponseWrapper, seasonId, roundId, slug
                    )
                }
            }
        }
    }

    /**
     * Same steps as the cricket variant, reading homeCoreData.scorecardData and calling
     * loadInitialFixturesAndResults.
     */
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
                    // One child coroutine per scorecard, so the fixture requests run concurrently.
                    loadInitialFixturesAndResults(
                        seasonResponse = seasonResponseWrapper,
                        seasonId = seasonId,
                        currentRound = roundId,
                        route = slug
                    )
                }
            }
        }
    }

    /**
     * Finds the news SDK items for the route that are SCORE_CARD_TEST_MATCH widgets with "cricket"
     * in their path. Their seasons are fetched concurrently, the route's cricket scorecards are
     * replaced, and the fixture loads start.
     */
    suspend fun fetchLiveCricketScoreCardSeason(route: String) {
        // coroutineScope returns only after every async season request has finished.
        val liveDeferred = coroutineScope {
            firebaseConfig?.newsSdk?.widgets
                ?.filter { widget -> widget.slugs?.contains(route) == true }
                ?.flatMap { widget -> widget.items ?: emptyList() }
                ?.filter { widget ->
                    widget.type == WidgetType.SCORE_CARD_TEST_MATCH.key &&
                            widget.path?.contains(SPORT_CRICKET) == true
                }
                ?.map { widget -> async { fetchLiveCricketSeasonsResponse(widget) } }
                ?.awaitAll()
        }

        // Null means no news SDK widgets are configured, and empty means none matched. In both
        // cases the stored cricket scorecards stay as they are.
        if (liveDeferred.isNullOrEmpty()) return

        // Each season starts with no fixtures. toCricketScoreListUiState shows the error message
        // for such a card until its fixtures are loaded.
        val data = liveDeferred.map {
            ScorecardData(
                it,
                listOf<Fixture>()
            )
        }

        // A new map is built and installed through copy, rather than writing into the map
        // homeCoreData currently holds. The route's previous list is replaced, not merged.
        val updatedMap = ConcurrentHashMap(homeCoreData.cricketScorecardData)
        updatedMap[route] = data

        homeCoreData = homeCoreData.copy(cricketScorecardData = updatedMap)

        fetchInitialCricketFixturesAndResults(route)
    }

    /**
     * Fetches the recipe site map and passes every emission to RecipeSiteMapCollector.
     */
    suspend fun fetchRecipeSiteMap() {
        val resource = fapiRepo.fetchSiteMap()
        resource.collect(RecipeSiteMapCollector(this))
    }












    /**
     * Util functions for fetching different types of data
     */

    internal suspend fun fetchScoreCardSeasons(route: String) {
        // Takes the widgets of every index config that lists the route, keeps only the enabled
        // ones of type "scorecard", and fetches their seasons concurrently.
        coroutineScope {
            val seasonsResponse = firebaseConfig?.indexConfig?.filter { route in it.routes }
                ?.flatMap { it.commonConfig?.widgets ?: emptyList() }
                ?.filter {
                    it.enabled && "scorecard" == it.type
                }
                ?.map { widget -> async { fetchScoreCardSeasonsResponse(widget) } }
                ?.awaitAll()
            // Without matching widgets the route's stored scorecards stay as they are. Otherwise
            // they are replaced by the new seasons, each with no fixtures yet.
            if (!seasonsResponse.isNullOrEmpty()) {
                val scorecardData = seasonsResponse.map { ScorecardData(it, emptyList<Fixture>()) }
                val scoreCard = ConcurrentHashMap(homeCoreData.scorecardData)
                scoreCard[route] = scorecardData
                homeCoreData = homeCoreData.copy(
                    scorecardData = scoreCard
                )
                // Fixtures are loaded only after homeCoreData holds the new seasons, because
                // fetchInitialFixturesAndResults reads them from there.
                fetchInitialFixturesAndResults(route)
            }
        }
    }

    /**
     * Runs SectionCarouselFetch for the route inside a coroutineScope and returns the Job that its
     * invoke produces.
     */
    internal suspend fun fetchSectionCarousel(route: String): Job = coroutineScope {
        with(SectionCarouselFetch(route, this@TopStoriesHomeViewModel)) { invoke() }
    }

    /**
     * Null unless the banner config is enabled and lists the device's SDK_INT. The template's
     * "%version%" is replaced by Build.VERSION.RELEASE: with release "9", the template "Android
     * %version%" becomes "Android 9". A null template gives null.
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

    /**
     * Copies the stored banner flag back into the flow.
     */
    private fun getDiscoverNewRecipeBannerStatus() {
        _recipeNewBannerStatus.value = preferenceManager.isDiscoverNewRecipeBannerStatus()
    }

    /**
     * Reads the selected location's code and fetches today's weather for it. WeatherCollector
     * receives onSuccess so that the caller can rebuild after the data is stored.
     */
    private fun fetchWeather(onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
            val location = weatherSharedPreferences.getSelectedLocation()
            weatherRepo.getTodayWeather(location.code)
                // A failed request leaves the current weather data in place
                .catch { WeatherErrorHandler()(this, it) }
                .collect(WeatherCollector(this@TopStoriesHomeViewModel, onSuccess))
        }
    }

    /**
     * Runs when the flag is true or unset, and does nothing when no endpoint is configured. A
     * fetch can therefore happen while addHomeCarouselsIfHome, which needs an explicit true, does
     * not show the block.
     */
    internal suspend fun fetchTrendingTopics() {
        if (firebaseConfig?.trendingTopicsConfig?.enabled != false) {
            firebaseConfig?.trendingTopicsConfig?.endpoint?.let { endPoint ->
                trendingTopicsRepo.getTrendingTopics(endPoint).collect(TrendingTopicsCollector(this@TopStoriesHomeViewModel))
            }
        }
    }

    /**
     * Collects the content flow for a route. Each successful emission replaces the route's stories
     * and, when present, its layout. A failure or network error sets the route's error state and
     * logs it.
     */
    internal suspend fun Flow<ApiResult<TcogResponse>>.fetchTopHomeNews(route: String) {
        collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    val response = result.data
                    // Only NewsStory results are kept. A null response or null results stores
                    // nothing and sets no error.
                    response?.results?.filterIsInstance<NewsStory>()?.also {
                        // Replaces the route's stories in place in the map.
                        homeCoreData.topNews[route] = it
                        response.layout?.let { layout ->
                            homeCoreData.layouts[route] = layout
                        }
                        // In author mode the author is read from the first story, and only if that
                        // story carries author profiles.
                        if (_fetchMode.value == FetchMode.BY_AUTHOR_ID_AND_DOMAIN) {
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
                    // Keeps the route's existing blocks and adds an error title and message to
                    // them.
                    setErrorState(route)
                    a_2.a.k("TopStoriesHomeViewModel")
                        .a(
                            "Fetch Home News: %s",
                            "Generic error while fetching top home news: code=${result.code}, message=${result.message}"
                        )
                }
                is ApiResult.NetworkError -> {
                    // Same error state as a failure. setErrorState chooses the no-network text
                    // when no network is available.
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

    /**
     * Delegates to appResourceProvider.createRoute with the story and the provider's sections.
     */
    private fun getAuthor(newsStory: NewsStory): ArticleSourceResult =
        appResourceProvider.createRoute(newsStory, appResourceProvider.getSections())

    /**
     * Reloads one scorecard in the route's feed, like the cricket variant. A Failure shows the API
     * message, and a network error shows the fixed text "Network Error Occurred".
     */
    internal fun fetchScoreCardFixturesAndResults(
        sportsType: String,
        series: Int,
        seasonId: Int,
        round: Int,
        route: String
    ) {
        viewModelScope.launch {
            // Puts the card into the Empty result before the request, so the earlier fixtures are
            // no longer shown while it runs.
            updateScoreListUIState(ScoreResult.Empty.INSTANCE, sportsType, series, route)
            sportsRepo.getFixturesAndResults(
                sportsType = sportsType,
                series = series,
                seasonId = seasonId,
                round = round,
                apiKey = scoresApiKey
            ).collect {
                // Every emission of the flow updates the card, so a flow that emits several times
                // updates it several times.
                when (it) {
                    is ApiResult.Success -> {
                        // Kept with the route's scorecard too, so the feed's next build shows them.
                        homeCoreData.scorecardData[route]?.firstOrNull { (it.seasonResponse as? SeasonResponseWrapper.Success)?.run { this.sportsType == sportsType && this.series == series } == true }?.setCurrentFixtureResults(it.data.orEmpty())
                        updateScoreListUIState(
                            ScoreResult.Success(it.data.orEmpty().toScoreCardUiModel(app)),
                            sportsType,
                            series,
                            route
                        )
                    }
                    is ApiResult.Failure -> {
                        updateScoreListUIState(
                            ScoreResult.Error(it.message),
                            sportsType,
                            series,
                            route
                        )
                    }
                    is ApiResult.NetworkError -> {
                        updateScoreListUIState(
                            ScoreResult.Error("Network Error Occurred"),
                            sportsType,
                            series,
                            route
                        )
                    }
                }
            }
        }
    }




    /**
     * Turns the route's stored stories and layouts into content events with the tablet or phone
     * builder. A route with no entry gets empty lists. Requires fetchFireBaseConfig to have run
     * first.
     */
    private fun getNewsByCategory(category: String): List<ContentEvent> {
        val stories = homeCoreData.topNews.getOrDefault(category, emptyList()).toMutableList()
        // The !! throws if the builder has not been created yet.
        return if (isTablet.value) tabletNewsCategoryBuilder!!.build(
            newsStories = stories,
            layouts = homeCoreData.layouts.getOrDefault(category, emptyList()),
            category = category
        )
        else mobileNewsCategoryBuilder!!.build(
            newsStories = stories,
            layouts = homeCoreData.layouts.getOrDefault(category, emptyList()),
            category = category
        )
    }

    /**
     * False when the config has no defcon collection ids. Otherwise it is true if a story in any
     * route's top news, not only the current route's, has one of those collection ids.
     */
    private fun isDefconAvailable(): Boolean {
        val defconTopics = firebaseConfig?.defconCollectionIds?.map { it.collectionId }?.toSet() ?: return false
        return homeCoreData.topNews.values.flatten().any { defconTopics.contains(it.collectionId) }
    }

    /**
     * A stored time of 0 or less leaves the new-tag flag unchanged.
     */
    private fun getRecipeNewTagStatus() {
        if (preferenceManager.getTimeForLabelNew() > 0L) {
            _recipeNewTagStatus.value = k10.f_2.j(k10.e_2.a.d(preferenceManager.getTimeForLabelNew()))
        }
    }

    /**
     * Each non-blank weather update triggers a new fetch. ObserveWeatherChangesCallback runs once
     * that data is stored.
     */
    private suspend fun observeWeatherChanges() {
        weatherSharedPreferences.weatherUpdates().collect { weatherJson ->
            if (weatherJson.isNotBlank()) fetchWeather(ObserveWeatherChangesCallback(this))
        }
    }

    /**
     * Adds one carousel block for each enabled featured carousel linked to the route. Carousels
     * with no news are skipped.
     */
    private fun injectFeaturedCarousel(
        contents: MutableList<FeedBlock>,
        news: List<FeaturedCarouselNews>,
        route: String
    ) {
        val contentBlocks = contents.filterIsInstance<FeedBlock.ContentBlock>()
        news.filter { it.config != null && it.config.linkedRoutes?.contains(route) == true && it.config.isEnabled }
            .forEach { carouselNews ->
                carouselNews.news.takeIf { it.isNotEmpty() } ?: return@forEach
                val position = carouselNews.config?.position
                // With a config but no position, the carousel is appended at the end of the list
                // through the else branch.
                if (carouselNews.config != null && position != null) {
                    val injectPosition = position
                    // A negative position adds nothing.
                    if (injectPosition > -1) {
                        // Positions are 1-based. Position 3 in a 10-block list inserts at index 2,
                        // making the carousel the third block. A position at or past the list size
                        // appends it at the end.
                        if (injectPosition >= contents.size) contents.add(
                            FeedBlock.FeaturedCarousalUIModel(
                                carouselNews.news.toCarouselStories(), carouselNews.config.route
                            )
                        ) else contents.add(
                            injectPosition - 1, FeedBlock.FeaturedCarousalUIModel(
                                carouselNews.news.toCarouselStories(), carouselNews.config.route
                            )
                        )
                    }
                } else {
                    contents.add(
                        FeedBlock.FeaturedCarousalUIModel(
                            carouselNews.news.toCarouselStories(),
                            carouselNews.config?.route
                        )
                    )
                }
            }
    }

    /**
     * Acts only on the "health" route, and then hands the health content and the block list to a
     * coroutine.
     */
    private fun injectHealthSectionCarousel(
        contents: MutableList<FeedBlock>,
        news: List<HealthContent>,
        route: String,
    ) {
        if (route != "health") return
        // The fully qualified name calls the package-level function of that name, not this private
        // method, so the call does not recurse.
        viewModelScope.launch { com.sylavel.taldatia.topstories.viewmodel.injectHealthSectionCarousel(news, contents) }
    }

    /**
     * Inserts every widget collected for the route in ascending configured position. Each position
     * is resolved against the story blocks present before any widget was inserted.
     */
    private fun injectWidgets(contents: MutableList<FeedBlock>, route: String) {
        // Counts the ad placeholders inserted so far. It is used only to shift later ads on the
        // phone home page.
        var widgetsInjections = 0
        // Taken once before any insertion, so a story index always points at the same story block.
        // Its current list index is looked up afresh for each widget.
        val contentRange = contents.filterIsInstance<FeedBlock.ContentBlock>()
        collectWidgetsForRoute(route)
            .sortedWith { o1, o2 ->
                compareValues(
                    o1.first.getPosition(isTablet = isTablet.value),
                    o2.first.getPosition(isTablet = isTablet.value)
                )
            }.forEach { widgetAssociation ->
                val widget = widgetAssociation.first
                // Null for MREC widgets, and the route for all others.
                val sectionSlug = widgetAssociation.second

                // Story index beyond the list, or negative, resolves to the end of the list.
                val injectPosition = resolveInjectionPosition(
                    contents, contentRange, injectionStoryIndex(widget, isTablet.value, route)
                )

                when (WidgetType.fromString(widget.type)) {
                    WidgetType.ADVERTISEMENT -> {
                        // On the phone home page each later ad moves back by the number of ads
                        // already placed, without going below 0. A resolved position 9 with one ad
                        // already placed gives index 8.
                        val injectPosition = if (!isTablet.value && route == "home" && widgetsInjections > 0) {
                            (injectPosition - widgetsInjections).coerceAtLeast(
                                0
                            )
                        } else {
                            injectPosition
                        }
                        // The ad is represented in the feed by an EmptyBlock placeholder.
                        contents.add(injectPosition, FeedBlock.EmptyBlock.INSTANCE)
                        widgetsInjections++
                    }

                    WidgetType.IMAGE, WidgetType.IMAGE_PHONE -> {
                        contents.add(injectPosition, FeedBlock.ImageWidget(widget))
                    }

                    WidgetType.WEBVIEW, WidgetType.WEBVIEW_PHONE -> {
                        contents.add(injectPosition, FeedBlock.WebViewWidget(widget))
                    }
                    // Added only if scorecard data for the route matches the widget's path and
                    // series.
                    WidgetType.SCORE_CARD -> injectAsScoreCard(contents, widget, injectPosition, route)
                    WidgetType.SCORE_CARD_TEST_MATCH -> {
                        injectAsCricketScoreCard(contents, widget, injectPosition, route)
                    }
                    // Requires a non-null slug, so a null-route pair never produces a teams
                    // carousel.
                    WidgetType.TEAMS_CAROUSEL -> {
                        if (sectionSlug != null) {
                            injectAsTeamsCarousal(contents, injectPosition, sectionSlug)
                        }
                    }
                    // Unknown types are only logged. Other types reaching the else branch are
                    // ignored.
                    WidgetType.UNKNOWN -> {
                        ac0.a_2.a.a("Unknown widget type: ${widget.type}")
                    }
                    else -> {}
                }
            }
    }

    /**
     * Builds a teams carousel from the stored teams whose sport slug equals the teamRoute of the
     * first team carousel config linked to the route. It returns quietly when the config, the
     * sport or its sub-sections are missing.
     */
    private fun injectAsTeamsCarousal(
        contents: MutableList<FeedBlock>,
        injectPosition: Int,
        route: String
    ) {
        val config =
            firebaseConfig?.teamCarouselConfig?.find { it.linkedRoutes?.contains(route) == true }
                ?: return
        val section = preferenceManager.getTeams()?.sports?.find { it.slug == config.teamRoute }
            ?: return
        val teamModels =
            section.subSections?.map { model ->
                TeamCarousalItem(
                    image = model.image ?: "",
                    route = model.slug.orEmpty(),
                    title = model.title.orEmpty()
                )
            }
        if (!teamModels.isNullOrEmpty()) {
            // coerceIn keeps the index between 0 and the list size, so add never gets an index out
            // of range.
            contents.add(
                injectPosition.coerceIn(0, contents.size),
                FeedBlock.TeamsCarousalUIModel(teamModels)
            )
        }
    }

    /**
     * Adds the author block only in author mode, and only after fetchTopHomeNews has stored author
     * data.
     */
    private fun injectAuthorBlock(contents: MutableList<FeedBlock>) {
        if (_fetchMode.value == FetchMode.BY_AUTHOR_ID_AND_DOMAIN) {
            getAuthorData()?.let { authorData ->
                contents.add(element = FeedBlock.AuthorInfoBlock(authorData))
            }
        }
    }

    /**
     * Finds where the story block at storyIndex currently sits in contents. An index with no story
     * block, for example 5 when there are only 3, returns contents.size, which appends at the end.
     */
    private fun resolveInjectionPosition(
        contents: List<FeedBlock>,
        contentBlocks: List<FeedBlock.ContentBlock>,
        storyIndex: Int
    ): Int {
        val contentBlock = contentBlocks.getOrNull(storyIndex)
        return contentBlock?.let { contents.indexOf(contentBlock) } ?: contents.size
    }

    /**
     * True only when the list is non-null, non-empty and contains the device's SDK_INT.
     */
    private fun isAppUnSupported(unsupportedOSVersions: List<Int>?) =
        Build.VERSION.SDK_INT.let { unsupportedOSVersions != null && unsupportedOSVersions.isNotEmpty() && unsupportedOSVersions.contains(it) }

    /**
     * Turns the widget's 1-based position into an index of the story blocks.
     * On the phone home page with a defcon story present, the position is used as it is.
     */
    private fun injectionStoryIndex(
        widget: Widget,
        isTablet: Boolean,
        route: String = "home"
    ): Int {
        // getPosition picks the tablet or phone position of the widget.
        val positionDelta =
            widget.getPosition(isTablet = isTablet)
        // A position of 3 on a tablet, on a non-home route, or on a phone home without defcon
        // gives story index 2. On a phone home with a defcon story it stays 3. A position of 0 or
        // less is returned unchanged.
        return if ((isTablet || route != "home" || !isDefconAvailable()) && positionDelta > 0) {
            positionDelta - 1
        } else {
            positionDelta
        }
    }

    /**
     * Inserts a card for the first scorecard of the route whose season response matches the
     * widget's path as sportsType and its series.
     */
    private fun injectAsScoreCard(
        contents: MutableList<FeedBlock>,
        widget: Widget,
        injectPosition: Int,
        route: String
    ) {
        homeCoreData.scorecardData[route]?.firstOrNull {
            (it.seasonResponse as? SeasonResponseWrapper.Success)?.run {
                (sportsType == widget.path) && (series == widget.series)
            } == true
        }?.let {
            // The ?: return inside the argument exits the whole method when the header model
            // cannot be built, for example without a current season id or round, so nothing is
            // added.
            contents.add(
                injectPosition,
                it.toScoreCardWithHeaderUIModel(app, route) ?: return
            )
        }
    }

    /**
     * Cricket counterpart of injectAsScoreCard, reading cricketScorecardData and building a
     * CricketScoreCardWithHeaderUIModel.
     */
    private fun injectAsCricketScoreCard(
        contents: MutableList<FeedBlock>,
        widget: Widget,
        injectPosition: Int,
        route: String,
    ) {
        homeCoreData.cricketScorecardData[route]?.firstOrNull {
            (it.seasonResponse as? SeasonResponseWrapper.Success)?.run {
                (sportsType == widget.path) && (series == widget.series)
            } == true
        }?.let {
            // A null model returns from the method before anything is inserted.
            contents.add(
                index = injectPosition,
                element = it.toCricketScoreCardWithHeaderUIModel(app, route)
                    ?: return
            )
        }
    }

    /**
     * Fetches the recipes with the given ids and passes them, with the route, to
     * TrendingRecipeCarouselCollector.
     */
    internal fun getTrendingRecipeCarouselDataByIds(
        recipeIds: String,
        route: String = "home",
    ) {
        viewModelScope.launch {
            fapiRepo.fetchRecipeByIds(recipeIds).collect(TrendingRecipeCarouselCollector(this@TopStoriesHomeViewModel, route))
        }
    }







    /**
     * Marks the section as errored while keeping its blocks, and clears its loading flag. The text
     * is the no-network variant when isNetworkAvailable reports no connection, and the general one
     * otherwise.
     */
    @SuppressLint("MissingPermission")
    internal fun setErrorState(sectionId: String) {
        var title = app.getString(R.string.section_error_title_general)
        var message = app.getString(R.string.section_error_msg_general)
        if (!isNetworkAvailable(app)) {
            title = app.getString(R.string.section_error_title_no_network)
            message = app.getString(R.string.section_error_msg_no_network)
        }
        setState {
            // A section seen for the first time gets its entry here, so its first failed fetch shows.
            val content = sectionUiBlocks[sectionId]
            // A section seen for the first time gets an empty block list together with the error.
            copy(sectionUiBlocks = sectionUiBlocks + (sectionId to SectionContentUiModel(false, content?.uiBlocks ?: emptyList<FeedBlock>(), true, title, message)))
        }
    }

    /**
     * Keeps the section's blocks and clears any previous error and messages, so a reload shows the
     * old feed with the new loading flag.
     */
    private fun setLoadingState(sectionId: String, isLoading: Boolean) {
        setState {
            val content = sectionUiBlocks[sectionId]
            copy(sectionUiBlocks = sectionUiBlocks + (sectionId to SectionContentUiModel(isLoading, content?.uiBlocks ?: emptyList<FeedBlock>(), false, null, null)))
        }
    }

    /**
     * True only when the top news map, the config carousels and the DTTV carousel are all empty.
     */
    internal fun HomeCoreData.shouldShowError(): Boolean {
        return topNews.isEmpty() && firebaseConfigureCarousalNews.isEmpty() &&
                dttvCarousalNews.isEmpty()
    }

    /**
     * A null inning maps to null. Otherwise every field is copied as it is.
     */
    private fun Inning?.toInningUiModel() =
        this?.let {
            InningUiModel(
                overs = overs,
                runs = runs,
                wickets = wickets,
                allOut = allOut,
                declared = declared,
                current = current,
                number = number,
                byes = byes,
                wides = wides,
                extras = extras,
                legByes = legByes,
                noBalls = noBalls,
                totalRuns = totalRuns
            )
        }

    private fun updateCricketScoreListUIState(
        scoreResult: ScoreResult,
        route: String,
        position: Int,
        sectionId: String
    ) {
        // route and position carry the card's sports type and series. Returns quietly if the
        // section or the matching card is absent.
        val sectionContent =
            uiState.value.sectionUiBlocks[sectionId]
        // A section with no entry in state makes the method return without changes.
        val updatedBlocks = sectionContent?.uiBlocks?.toMutableList() ?: return
        val oldCricketCard = updatedBlocks.filterIsInstance<FeedBlock.CricketScoreCardWithHeaderUIModel>()
            .find { it.sportsType == route && it.series == position } ?: return
        // Positional copy that keeps every field of the old card and replaces its scoreResult.
        val newCricketCard = oldCricketCard.run { copy(title, rounds, currentRound, sportsType, series, seasonId, scoreResult, 0, this.route) }
        // The new card takes the old card's index, so its place in the feed does not change.
        updatedBlocks[updatedBlocks.indexOf(oldCricketCard)] = newCricketCard
        setState {
            // Only the matching section is rebuilt, and it keeps its loading flag, error flag and
            // messages.
            copy(sectionUiBlocks = sectionUiBlocks.mapValues { (id, content) ->
                if (id == sectionId) SectionContentUiModel(content.isLoading, updatedBlocks, content.hasError(), content.primaryErrorMessage, content.secondaryErrorMessage) else content
            })
        }
    }

    /**
     * Same update as the cricket variant, for ScoreCardWithHeaderUIModel blocks. Here too, route
     * and position carry the card's sports type and series.
     */
    private fun updateScoreListUIState(
        scoreResult: ScoreResult,
        route: String,
        position: Int,
        sectionId: String
    ) {
        val sectionContent =
            uiState.value.sectionUiBlocks[sectionId]
        val updatedBlocks = sectionContent?.uiBlocks?.toMutableList() ?: return
        val oldCricketCard = updatedBlocks.filterIsInstance<FeedBlock.ScoreCardWithHeaderUIModel>()
            .find { it.sportsType == route && it.series == position } ?: return
        val newScoreCard = oldCricketCard.run { copy(title, rounds, currentRound, sportsType, series, seasonId, scoreResult, 0, this.route) }
        updatedBlocks[updatedBlocks.indexOf(oldCricketCard)] = newScoreCard
        setState {
            copy(sectionUiBlocks = sectionUiBlocks.mapValues { (id, content) ->
                if (id == sectionId) SectionContentUiModel(content.isLoading, updatedBlocks, content.hasError(), content.primaryErrorMessage, content.secondaryErrorMessage) else content
            })
        }
    }




    /**
     * Evaluates isSubscriber() in a new coroutine and stores the result.
     */
    fun checkSubscriberStatus() {
        viewModelScope.launch {
            _isSubscriber.value = isSubscriber()
        }
    }



    /**
     * Hides the recipe banner and also stores the hidden state in preferences.
     */
    fun closeRecipeSnackBar() {
        setDiscoverNewRecipeBannerStatus(false)
    }




    /**
     * Sends a page view whose name and url are built from the app's page-name prefix, the route
     * and "index". The route, lowercased in the root locale, is sent as the story id.
     */
    fun commonHomePageEvent(route: String) {
        val url = UrlBuilder.buildUrl(
            app.getString(R.string.analytics_page_name_prefix),
            route,
            "index"
        )
        val contentSource = DeviceInfo.platform()
        trackingContextV2.track(
            GenericPageViewEvent(
                PageViewData(
                    eventType = EventType.MOBILE_PAGE_VIEW.value,
                    dynamicPageName = "index",
                    pageName = url,
                    url = url,
                    eventName = EventName.CUSTOM_PAGE_VIEW.value,
                    storyId = route.lowercase(Locale.ROOT),
                    contentSource = contentSource
                )
            )
        )
    }



    /**
     * Runs only when hub carousel sections are configured and the TV carousel has a slug.
     */
    fun fetchAndCompareDTTVMustWatchData() {
        val dttvCarouselSectionList = firebaseConfig?.hubCarouselSections
        if (!dttvCarouselSectionList.isNullOrEmpty()) {
            viewModelScope.launch {
                val mustWatchNCarouselSlug = firebaseConfig?.tvCarouselHomeConfig?.slug
                mustWatchNCarouselSlug?.let { carouselSlug ->
                    // Compared with the must-watch videos last seen (DttvMustWatchCollector).
                    contentRepo.fetchContent(carouselSlug, apiKey)
                        .collect(DttvMustWatchCollector(this@TopStoriesHomeViewModel))
                }

            }

        }

    }


    /**
     * Null until fetchTopHomeNews stores an author in author mode.
     */
    fun getAuthorData() = homeCoreData.authorData
    fun getFeatureCarouselList(): MutableList<FeaturedCarouselNews> =
        homeCoreData.firebaseConfigureFeaturedCarousalNews

    /**
     * Looks only at the first featured carousel and throws if there is none. Returns -1 when no
     * story has the id.
     */
    fun getFeaturedStoryIndex(capiId: String): Int {
        return homeCoreData.firebaseConfigureFeaturedCarousalNews[0].news.indexOfFirst {
            it.id == capiId
        }
    }

    /**
     * Null when no config carousel has the section's slug. Returns -1 when no story matches both
     * the id and the collection id.
     */
    fun getFirebaseCarousalNewsIndex(section: Section, capiId: String, collectionId: String?): Int? {
        val firebaseCarousal =
            homeCoreData.firebaseConfigureCarousalNews.firstOrNull { it.section.slug == section.slug }
                ?: return null
        val newsList = firebaseCarousal.news ?: return null
        return newsList.filterIsInstance<NewsStory>().indexOfFirst {
            it.id == capiId && it.collectionId == collectionId
        }
    }

    /**
     * Null when no health carousel has the route. Returns -1 when no story has the id.
     */
    fun getGenericCarousalNewsIndex(newsId: String, route: String): Int? {
        val dttvCarousal =
            homeCoreData.healthCarouselNews.firstOrNull { it.route == route }
                ?: return null
        val newsList = dttvCarousal.newsStoryList ?: return null

        return newsList.indexOfFirst { it.id == newsId }
    }


    /**
     * The live check comes first, so a live fixture gets the live text even if FixtureHelper would
     * also call it final. A null isLive counts as not live.
     */
    fun Fixture.getMatchCenterKickerText(context: Context): String {
        return when {
            isLive == true -> {
                context.getString(R.string.live_stats)
            }
            FixtureHelper.isFinal(this) -> {
                context.getString(R.string.final_stats)
            }
            else -> {
                context.getString(R.string.match_centre)
            }
        }
    }





    /**
     * Requests up to 100 items of the collection. The author slug is the constructor's
     * torviTecAuthorQuery and may be null.
     */
    fun getRecipeCarouselData(collectionId: String, route: String) {
        viewModelScope.launch {
            val params = RecipeCollectionGalleryRequestParam(
                collectionId = collectionId,
                limit = 100,
                authorSlug = torviTecAuthorQuery,
            )
            fapiRepo.fetchRecipeCollectionGallery(params).collect(
                RecipeCarouselCollector(
                    model = this@TopStoriesHomeViewModel, route = route
                )
            )
        }
    }

    /**
     * Null when section is null or has no stories. Returns -1 when no story matches both the id
     * and the collection id.
     */
    fun getTopStoryNewsIndex(capiId: String, collectionId: String?, section: String?) = homeCoreData.topNews[section]?.indexOfFirst { it.id == capiId && it.collectionId == collectionId }

    fun getTrendingRecipesIds(url: String) {
        viewModelScope.launch {
            // Reuse the already known ids, otherwise fetch them first
            val ids = trendingRecipeIds.value
            if (ids.isNotEmpty()) {
                // Uses the default route "home".
                getTrendingRecipeCarouselDataByIds(ids)
            } else {
                fapiRepo.getTrendingRecipesIds(url)
                    .collect(TrendingRecipeIdsCollector(model = this@TopStoriesHomeViewModel))
            }

        }
    }

    /**
     * Builds the argument from the whole DTTV carousel with the selected story.
     */
    fun getVerticalVideoNavigationArgument(selectedNews: NewsStory): String {
        return buildVerticalVideoNavigationArgument(
            homeCoreData.dttvCarousalNews,
            stringEncoderDecoder,
            selectedNews
        )
    }

    /**
     * Same as the DTTV variant, but builds from the list of stories the caller passes in.
     */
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

    /**
     * Removes every "App/" regardless of case, then capitalizes the first character. "app/news"
     * becomes "News".
     */
    fun getVideoCarouselTitle(route: String): String {
        return route.replace("App/", "", true).replaceFirstChar {
            it.uppercaseChar()
        }
    }

    /**
     * Null until WeatherCollector has stored data. While it is null, buildSuccessState adds no
     * stories.
     */
    fun getWeatherToday(): WeatherToday? {
        return homeCoreData.weatherData
    }

    fun List<ContentEvent>.isBreakingNewsAtTop(): Boolean {
        // A section with no stories yet (home built from the weather before its stories) has none.
        return firstOrNull() is ContentEvent.CarouselEvent.CarouselItemSelected
    }

    /**
     * A network counts as available while it is still connecting.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }


    /**
     * Builds the DTTV navigation argument and passes it straight to the callback.
     */
    fun sendDTTVEncodedArgs(selectedNews: NewsStory, onDTTVNewsItemClick: (String) -> Unit) {
        val encodedArg = getVerticalVideoNavigationArgument(selectedNews)
        onDTTVNewsItemClick(encodedArg)
    }

    /**
     * Builds the argument from the given carousel's stories and passes it to the callback.
     */
    fun sendVideoShortsEncodedArgs(
        newsStory: NewsStory,
        allNewsStoriesInTheCarousel: List<NewsStory>,
        onVideoShortsItemClick: (String) -> Unit,
    ) {
        val encodedArg =
            getVerticalVideoNavigationArgumentForVideoShortCarousel(newsStory, allNewsStoriesInTheCarousel)
        onVideoShortsItemClick(encodedArg)
    }

    /**
     * Read back by the recipe header and see-more click handlers.
     */
    fun setSectionType(sectionType: String) {
        sectionTypes = sectionType
    }

    fun setSectionValue(sectionValue: String) {
        sectionValues = sectionValue
    }

    /**
     * The pre-match check runs first, then post-match, and any other fixture is shown as live.
     * Pre-match scores show "0". Flag urls use the sport and the team id converted to Int.
     */
    fun List<Fixture>.toCricketScoreCardUiModel(
        context: Context
    ): List<ScoreCardUiModel> {
        return map {
            val matchStatus = when {
                FixtureUtils.isPreMatch(it) -> MatchStatus.PRE_MATCH
                FixtureUtils.isPostMatch(it) -> MatchStatus.POST_MATCH
                else -> MatchStatus.LIVE
            }
            ScoreCardUiModel(
                matchTitle = FixtureUtils.getTitle(it),
                matchCenterKickerText = it.getMatchCenterKickerText(context),
                homeTeam = ScoreCardTeamUiModel(
                    logo = it.teamA?.code,
                    score = if (FixtureUtils.isPreMatch(it)) "0" else it.teamA?.score.toString(),
                    countryFlag = FlagUtils.resourceFor(it.sport, it.teamA?.code),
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
                    countryFlag = FlagUtils.resourceFor(it.sport, it.teamB?.code),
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

    /**
     * Updates the flow and stores the same value in preferences.
     */
    fun setDiscoverNewRecipeBannerStatus(status: Boolean) {
        _recipeNewBannerStatus.value = status
        preferenceManager.setDiscoverNewRecipeBannerStatus(status)
    }

    /**
     * Null unless the season response is a Success with a current season id and current round. A
     * missing season name becomes "".
     */
    fun ScorecardData.toCricketScoreCardWithHeaderUIModel(
        context: Context,
        route: String
    ): FeedBlock.CricketScoreCardWithHeaderUIModel? {
        return (seasonResponse as? SeasonResponseWrapper.Success)?.let { successSeasonResponse ->
            successSeasonResponse.season?.currentSeason?.id?.let { seasonId ->
                successSeasonResponse.season?.currentSeason?.currentRound?.let {
                    FeedBlock.CricketScoreCardWithHeaderUIModel(
                        successSeasonResponse.season?.name ?: "",
                        successSeasonResponse.season?.currentSeason?.rounds ?: listOf<Round>(),
                        it,
                        successSeasonResponse.sportsType,
                        successSeasonResponse.series,
                        seasonId,
                        toCricketScoreListUiState(context),
                        0,
                        route,
                    )
                }
            }
        }
    }

    /**
     * A scorecard with no fixtures gets the error message, which includes one built with an empty
     * fixture list.
     */
    fun ScorecardData.toCricketScoreListUiState(context: Context): ScoreResult {
        val cricketScoreCardList = currentFixtureResults.toCricketScoreCardUiModel(
            context = context
        )
        return when {
            cricketScoreCardList.isEmpty() -> {
                ScoreResult.Error(context.getString(R.string.scorecard_error_msg))
            }

            else -> ScoreResult.Success(cricketScoreCardList)
        }
    }




    /**
     * Hidden scores are null. Unlike the cricket mapping, the team id goes into the flag url as it
     * is, without conversion.
     */
    fun List<Fixture>.toScoreCardUiModel(
        context: Context
    ): List<ScoreCardUiModel> {
        return map {
            val title = FixtureHelper.fixtureTitle(it)
            val isLive = it.isLive ?: false
            val liveScoreStatus = it.getMatchCenterKickerText(context)
            val teamA = ScoreCardTeamUiModel(
                it.teamA?.code,
                if (FixtureHelper.isScoreHidden(it)) null else "${it.teamA?.score}",

                FlagUtils.resourceFor(it.sport, it.teamA?.code),
                it.teamA?.id?.let { id ->
                    context.getString(
                        R.string.flag_foxsports_endpoint,
                        it.sport,
                        id
                    )
                })

            val teamB = ScoreCardTeamUiModel(
                it.teamB?.code,
                if (FixtureHelper.isScoreHidden(it)) null else "${it.teamB?.score}",

                FlagUtils.resourceFor(it.sport, it.teamB?.code),
                it.teamB?.id?.let { id ->
                    context.getString(
                        R.string.flag_foxsports_endpoint,
                        it.sport,
                        id
                    )
                }
            )

            ScoreCardUiModel(
                title,
                liveScoreStatus,
                teamA,
                teamB,
                isLive,
                it.fixtureId
            )
        }
    }

    /**
     * Null when the response is not a Success, or the season id or current round is missing. The
     * season id is converted to Int.
     */
    fun ScorecardData.toScoreCardWithHeaderUIModel(
        context: Context,
        route: String
    ): FeedBlock.ScoreCardWithHeaderUIModel? {
        val season = (seasonResponse as? SeasonResponseWrapper.Success) ?: return null
        val seasonId = season.season?.currentSeason?.id?.toInt() ?: return null
        val currentRound = season.season?.currentSeason?.currentRound ?: return null

        return FeedBlock.ScoreCardWithHeaderUIModel(
            season.season?.name ?: "",
            season.season?.currentSeason?.rounds ?: emptyList<Round>(),
            currentRound,
            season.sportsType,
            season.series,
            seasonId,
            toScoreListUiState(context),
            0,
            route
        )
    }

    /**
     * No fixtures gives the localized error, otherwise a Success with the mapped cards.
     */
    fun ScorecardData.toScoreListUiState(
        context: Context,
    ): ScoreResult {
        val scoreCard = currentFixtureResults.toScoreCardUiModel(context)

        return if (scoreCard.isEmpty()) {
            ScoreResult.Error(context.getString(R.string.scorecard_error_msg))

        } else {
            ScoreResult.Success(scoreCard)
        }
    }

    /**
     * Sends a feature click for a story. The story's 1-based position in the section's top news is
     * part of the label, and it is 1 when the story is not found. A story at index 4 is reported
     * as 5.
     */
    fun trackArticleClickedEvent(
        newsStory: NewsStory,
        sourcePath: String?, label: String?,
        section: String?,
    ) {
        val appName = app.getString(R.string.analytics_page_name_prefix)
        val id = newsStory.id
        val topStoryIndex: Int? = getTopStoryNewsIndex(id.orEmpty(), newsStory.collectionId, section)
        val index = if (topStoryIndex == null || topStoryIndex < 0) 1 else topStoryIndex + 1
        val pageName = AnalyticsHelper.buildPageName(appName, "homepage", "story")
        // Only the lowercase "app/" is removed, because replace is case-sensitive here.
        val cleanSourcePath = sourcePath?.replace("app/", "")
        val formattedSection = AnalyticsFormatter.formatSection(cleanSourcePath)
        val nsStorySection = newsStory.primarySection?.route ?: ""

        // Defcon stories get a label of just the app name and index. Other stories include the
        // formatted section, the label, the headline, the section and the layout title.
        val formattedFeatureLabel = if (newsStory.isDefCon) {
            AnalyticsFormatter.formatDefCon(appName, index)
        } else {
            AnalyticsFormatter.formatArticle(
                appName,
                index,
                formattedSection ?: "",
                label,
                newsStory.headline ?: "",
                section,
                newsStory.layoutTitle ?: ""
            )
        }
        // A null paidStatus, or any name other than NON_PREMIUM (ignoring case), is reported as
        // RESTRICTED.
        val accessLevel =
            if (newsStory.paidStatus?.name.equals("NON_PREMIUM", ignoreCase = true)) AccessLevel.FREE else AccessLevel.RESTRICTED
        trackingContextV2.track(
            ClickTrackEvent(
                TrackingEvent(
                    eventType = "featureclick",
                    pageViewType = PageViewType.MOBILE_CUSTOM_EVENT.value,
                    pageType = "story",
                    pageName = pageName,
                    eventName = pageName,
                    eventSection = nsStorySection,
                    clickOrigin = formattedFeatureLabel,
                    clickType = "other",
                    sessionId = DeviceInfo.sessionId(),
                    contentID = newsStory.id,
                    contentTitle = newsStory.title?.lowercase(Locale.ROOT),
                    contentAuthor = newsStory.byline,
                    contentPublishDate = newsStory.dateLive?.lowercase(Locale.ROOT),
                    accessLevel = accessLevel,
                    contentBrand = newsStory.originalSource?.lowercase(Locale.ROOT)
                )
            )
        )
    }

    /**
     * Same click event as an article, with the fixed label "video hero block".
     */
    fun trackVideoHeroClick(newsStory: NewsStory, sourcePath: String?, section: String) {
        trackArticleClickedEvent(
            newsStory = newsStory,
            sourcePath = sourcePath,
            label = "video hero block",
            section = section,
        )
    }

    /**
     * Sends a fixed feature event whose click origin starts with the brand name and then names the
     * home recipe notification.
     */
    fun trackViewMoreRecipeFeatureClick()
    {
        val originalSource = app.getString(R.string.analytics_brand_name)
        val clickOrigin = "$originalSource|home|recipe launch notification|1|recipe notification|index|home"
        val featureLabel = AnalyticsHelper.buildFeatureLabel(app.getString(R.string.analytics_page_name_prefix), "home", "index")

        trackingContextV2.track(
            FeatureTrackEvent(
                TrackingEvent.build(
                    featureLabel,
                    clickOrigin,
                    "home",
                    "index"
                )
            )
        )
    }
    /**
     * Start Recipe Home Module
     */
    fun trackRecipeCarouselClickEvent(
        position: Int,
        label: String,
        pageName: String,
        container: String,
        section: String,
        contentType: String
    ) {
        // All values are collected in a HashMap and sent as the event's extra parameters.
        val extraParams = HashMap<String, Any>()
        extraParams["contentType"] = contentType
        extraParams["pageName"] = AnalyticsHelper.buildPageName(appInfo.appName, section, contentType)
        // The position is sent 1-based: position 0 is reported as "1".
        extraParams["featureclick"] = FeatureClickHelper.featureClick(
            appInfo.appName,
            section,
            container,
            (position + 1).toString(),
            label,
            contentType,
            pageName
        )

        // The event section and content type are the caller's section and contentType arguments.
        torviTecAnalytics.trackClickEvent("feature.click", section, contentType, extraParams)
    }

    /**
     * Tracks the click first, then hands the recipe id to the callback. A null title is sent as ""
     * for both the label and the page name.
     */
    fun trackRecipeClickAndSendRecipeId(
        recipeId: String,
        title: String?,
        position: Int,
        onTrendingRecipeCarouselItemClicked: (String) -> Unit
    ) {
        trackRecipeCarouselClickEvent(
            position,
            title ?: "",
            title ?: "",
            "recipe carousel",
            "home",
            "index"
        )
        onTrendingRecipeCarouselItemClicked(recipeId)
    }

    /**
     * Passes position 1, so the event reports "2". The callback then gets the stored section type
     * and value, or "" when unset.
     */
    fun trackRecipeHeaderClickAndSendArgs(onRecipeHeaderTitleClicked: (String, String) -> Unit) {
        trackRecipeCarouselClickEvent(
            1,
            "recipes by delicious",
            "recipe index",
            "delicious",
            "home",
            "home"
        )
        onRecipeHeaderTitleClicked(sectionTypes ?: "", sectionValues ?: "")

    }

    /**
     * Passes position 6, so the event reports "7".
     */
    fun trackRecipeSeeMoreClickAndSendArgs(onRecipeSeeMoreClicked: (String, String) -> Unit) {
        trackRecipeCarouselClickEvent(
            6,
            "carousel end",
            "recipe index",
            "recipe carousel",
            "home",
            "index"
        )
        onRecipeSeeMoreClicked(sectionTypes ?: "", sectionValues ?: "")
    }

    /**
     * Stores the section type and value for the later header and see-more clicks, then tracks the
     * lozenge click and loads its recipes.
     */
    fun trackClickAndFetchFeaturedGalleryCarousels(
        sectionType: String,
        sectionValue: String,
        id: String,
        galleryTotal: String?,
        position: Int,
    ) {
        setSectionType(sectionType)
        setSectionValue(sectionValue)
        // The first lozenge reports the page name "recipe index", and the others report their
        // gallery total. A null total becomes "".
        trackRecipeHomeLozengeClickEvent(
            position,
            galleryTotal ?: "",
            if (position == 0) "recipe index" else galleryTotal.orEmpty(),
            "recipe lozenges",
            "home",
            "index",
            id,
            galleryTotal ?: ""
        )
        // The first lozenge loads the trending recipes, the others a gallery carousel
        if (position == 0)
            // The id is used as the url of the trending ids request.
            getTrendingRecipesIds(id)
        else
            getRecipeCarouselData(id, HOME_ROUTE)
    }

    /**
     * The gallery total is lowercased in the root locale. The section argument goes into the page
     * name, but the event itself is always sent with the section "home".
     */
    fun trackRecipeHomeLozengeClickEvent(
        position: Int,
        label: String,
        pageName: String,
        container: String,
        section: String,
        contentType: String,
        galleryId: String,
        galleryTotal: String
    ) {
        val extraParams = HashMap<String, Any>()
        extraParams["contentType"] = contentType
        extraParams["galleryId"] = galleryId
        extraParams["galleryTotal"] = galleryTotal.lowercase(Locale.ROOT)
        extraParams["pageName"] = AnalyticsHelper.buildPageName(appInfo.appName, section, contentType)
        extraParams["featureclick"] = FeatureClickHelper.featureClick(
            appInfo.appName,
            section,
            container,
            (position + 1).toString(),
            label,
            contentType,
            pageName
        )

        torviTecAnalytics.trackClickEvent("feature.click", "home", contentType, extraParams)
    }

    /**
     * End Recipe Home Module
     */
    fun updateDeviceType(isTablet: Boolean) {
        // Only later builds use the new layout. The current feed is not rebuilt here.
        _isTablet.value = isTablet
    }
}
