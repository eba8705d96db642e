/*
 * Loads the home screen's content from several repositories at once, merges each result into a
 * single HomeViewState held in a MutableStateFlow, and turns that state into an ordered list of
 * HomeView.UiBlock values published through setState. loadHome starts six fetches with async and
 * waits for all of them. It then either emits an error state or builds the blocks and fetches
 * comment counts, which rebuilds the blocks with the counts filled in. Each fetch copies the
 * current state and replaces only its own field, so fetches do not overwrite each other's data.
 * Recipe loads and the recipe collector objects rebuild the blocks again whenever they emit. Extra
 * StateFlows carry the recipe banner flag, the recipe new-tag flag and the DTTV update signal, and
 * plain fields hold the screen's current selection for navigation.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import carousel.SectionCarousel
import com.news.weather.model.WeatherToday
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.Utility
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.ui.states.HomeView
import network.NetworkUtils
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import com.sylavel.videos.util.StringEncoderDecoder
import comments.CommentRepository
import torvitec.common.AppInfo
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import common.Timestamp
import common.isRecent
import content.ContentRepository
import m00.FeatureClickHelper
import homeblocks.addDivider
import homeblocks.exploreTopicsCarousal
import homeblocks.toCarouselBlock
import homeblocks.toCompartmentBlock
import homeblocks.toConfigurableBlock
import homeblocks.toEditorialBlock
import homeblocks.toFeaturedCarousalItems
import homeblocks.toGroupBlock
import homeblocks.toHomeCompartmentBlock
import homeblocks.toListBlock
import homeblocks.toPairBlock
import homeblocks.toRecipeCarouselBlock
import homeblocks.toRecipeCollectionsBlock
import homeblocks.toRowBlocks
import homeblocks.toSectionCarouselBlock
import homeblocks.toTrendingTopicsBlock
import homeblocks.toVerticalVideosBlock
import home.FeaturedCarousel
import homestate.FeedEntry
import homestate.HomeViewState
import homestate.ListEntry
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.feed.StoryUtils
import newscategory.NewsCategoryBuilder
import c00.AnalyticsHelper
import recipes.RecipeCollectionGalleryRequestParam
import tracking.TrackingContextV2
import trending.TrendingTopicsRepository
import repository.WeatherRepository
import weather.WeatherSharedPreferences
import network.ApiResult
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.commonapi.model.TrendingTopicResponse
import com.sylavel.handset.ui.states.HomeView.UIState
import apicall.ConfigResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import stories.toNewsStories
import recipes.Recipe
import recipes.RecipeSection
import recipes.TrendingRecipesResponse

/**
 * apiKey is passed to every contentRepo.fetchContent call, and torviTecAuthorQuery is sent as the
 * author slug of recipe collection requests.
 */
class HomeViewModel(
    private val app: Application,
    private val newsCategoryBuilder: NewsCategoryBuilder,
    private val contentRepo: ContentRepository,
    private val apiKey: String,
    private val weatherRepo: WeatherRepository,
    private val weatherSharedPreferences: WeatherSharedPreferences,
    private val commentRepo: CommentRepository,
    private val trendingTopicsRepo: TrendingTopicsRepository,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val fapiRepo: FapiRepo,
    private val appInfo : AppInfo,
    private val preferenceManager : AppPreferenceManager,
    private val torviTecAuthorQuery: String?,
    private val torviTecAnalytics: TorviTecAnalytics,
    private val trackingContextV2: TrackingContextV2
) : StateViewModel<HomeView.UIState, HomeView.UIEvent>() {

    /**
     * Holds whatever the screen last passed to setSelectedStory; inside this class it is only read
     * back through getSelectedStory.
     */
    private var selectedStory: NewsStory? = null

    private var selectedUtility: Utility? = null

    private var selectedSectionId: String? = null

    /**
     * sectionType and sectionValue are written only by setSectionType and setSectionValue, and
     * read back by getSectionTypes and getSectionValues.
     */
    private var sectionType: String? = null

    private var sectionValue: String? = null

    /**
     * The safe cast leaves appConfig null when the registry returns something else. In that case
     * featured carousels, carousel sections, DTTV videos, trending topics, recipe blocks, widgets
     * and the hub comparison are all skipped.
     */
    private val appConfig =
        ConfigRegistry.getInstance(app).getConfig(AppConfig::class.java) as? AppConfig

    /**
     * Disposed in onCleared when the view model is cleared.
     */
    private var timerDisposable: io.reactivex.disposables.Disposable? = null

    private val _homeStateFlow = MutableStateFlow(HomeViewState())
    /**
     * Reads and writes go straight to the flow's value. Each fetch does homeState =
     * homeState.copy(...) without suspending between the read and the write, so it keeps the
     * fields that other fetches have already set.
     */
    private var homeState: HomeViewState
        get() = _homeStateFlow.value
        set(value) { _homeStateFlow.value = value }

    /**
     * Written by TrendingRecipesCollector and exposed read-only through getFeaturedStoriesFlow.
     */
    private val _featuredStoriesFlow = MutableStateFlow<List<RecipeSection>>(emptyList())
    private val featuredStoriesFlow: StateFlow<List<RecipeSection>> =
        _featuredStoriesFlow.asStateFlow()
    /**
     * Written by listenToExcludeAppTag and bindLatestList, which then copy its value into
     * homeState.recipes.
     */
    private val _latestStoriesFlow = MutableStateFlow<List<Recipe>>(emptyList())
    private val latestStoriesFlow: StateFlow<List<Recipe>> = _latestStoriesFlow.asStateFlow()

    /**
     * Starts empty and later holds the comma-joined recipe ids chosen by fetchTagNames.
     * getTrendingRecipesIds treats a value longer than one character as already known and skips
     * the trending request.
     */
    private val _torviTecAuthorQuery = MutableStateFlow("")
    private val torviTecAuthorFlow: StateFlow<String> = _torviTecAuthorQuery.asStateFlow()

    /**
     * Passed to toRecipeCarouselBlock; it becomes true only when getRecipeNewTagStatus finds a
     * stored time that isRecent accepts.
     */
    private val _recipeNewTagFlow = MutableStateFlow(false)
    private val recipeNewTagFlow: StateFlow<Boolean> = _recipeNewTagFlow.asStateFlow()

    /**
     * Seeded from preferences during init, exposed by getRecipeNewBannerStatus and changed only
     * through setDiscoverNewRecipeBannerStatus, which also persists it.
     */
    private val _discoverNewRecipesBannerFlow = MutableStateFlow(false)
    private val discoverNewRecipesBannerFlow: StateFlow<Boolean> = _discoverNewRecipesBannerFlow.asStateFlow()

    /**
     * Set to true by fetchAndCompareDTTVMustWatchData when the fetched videos differ from the ones
     * on screen; nothing in this class sets it back to false.
     */
    private val _dttvUpdateFlow = MutableStateFlow(false)
    private val dttvUpdateFlow: StateFlow<Boolean> = _dttvUpdateFlow.asStateFlow()


    /**
     * The positional arguments follow the order used in reducer (loading flag, blocks, error
     * flag), so the screen starts loading, with no blocks and no error.
     */
    override fun createInitialState() = HomeView.UIState(true, emptyList(), false)

    /**
     * Loading starts as soon as the view model is constructed. The two preference flags are read
     * synchronously once loadHome has launched its coroutine.
     */
    init {
        loadHome()
        getRecipeNewTagStatus()
        getDiscoverNewRecipeBannerStatus()
    }

    companion object {
        /**
         * Shared by every instance and mutated only in the companion init; buildHomeBlocks creates
         * its own Section("home") instead of using this one.
         */
        val HOME_SECTION = Section()

        init {
            HOME_SECTION.slug = "home"
            HOME_SECTION.title = "home"
        }
    }

    fun getSelectedStory(): NewsStory? {
        return selectedStory
    }

    fun getSelectedUtility(): Utility? {
        return selectedUtility
    }

    fun getSelectedSectionId(): String? {
        return selectedSectionId
    }

    fun setSelectedStory(selectedStory: NewsStory?) {
        this.selectedStory = selectedStory
    }

    fun setSelectedUtility(selectedUtility: Utility?) {
        this.selectedUtility = selectedUtility
    }

    fun setSelectedSectionId(selectedSectionId: String?) {
        this.selectedSectionId = selectedSectionId
    }

    fun getFeaturedStoriesFlow(): StateFlow<List<RecipeSection>> {
        return featuredStoriesFlow
    }

    /**
     * Synchronous preference read, so the banner flag is valid before any network result arrives.
     */
    private fun getDiscoverNewRecipeBannerStatus() {
        val status = preferenceManager.isDiscoverNewRecipeBannerStatus()
        _discoverNewRecipesBannerFlow.value = status
    }

    private fun getRecipeNewTagStatus() {
        // A stored time of zero or less means no time was recorded, and the flag stays false.
        // Otherwise the stored millis are wrapped with Timestamp.fromMillis and isRecent decides
        // the flag.
        if (preferenceManager.getTimeForLabelNew() > 0) {
            val status = isRecent(Timestamp.fromMillis(preferenceManager.getTimeForLabelNew()))
            _recipeNewTagFlow.value = status
        }
    }

    /**
     * Also called for ReloadContent, so a reload repeats the whole cycle. The cycle is: show
     * loading, run all six fetches, then either show the error state or build the blocks and add
     * comment counts.
     */
    private fun loadHome() {
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            // awaitAll resumes only when all six finish. A collect-based fetch finishes when its
            // flow completes, and the two carousel loaders also wait for their inner launch
            // because they wrap it in coroutineScope.
            val list = listOf(
                async { loadFeaturedCarousel() },
                async { loadHomeFeed() },
                async { fetchAppConfigCarousalNews() },
                async { collectSiteMap() },
                async { fetchTrendingTopics() },
                async { fetchDTTVCarouselNews() }
            )

            // Wait for all the data are being loaded
            list.awaitAll()
            // Update the state when all data fetching is completed
            if (isHomeStateEmpty(homeState)) {
                // Reached only when stories, section carousels and vertical videos are all empty.
                // For example, an empty home feed with one section carousel still goes on to build
                // blocks.
                emitErrorState()
            } else {
                // Blocks are published first without counts; loadCommentCounts then suspends on
                // the count request and rebuilds them with the counts.
                buildHomeBlocks()
                loadCommentCounts()
            }
        }
    }

    /**
     * Weather, trending topics, recipes and featured carousels are ignored here, so they alone
     * cannot prevent the error state.
     */
    private fun isHomeStateEmpty(state: HomeViewState) =
        state.stories.isEmpty() && state.sectionCarousels
            .isEmpty() && state.verticalVideos.isEmpty()


    /**
     * This will emit error state
     */
    private fun emitErrorState() {
        var errorTitle = app.getString(R.string.section_error_title_general)
        var errorMessage = app.getString(R.string.section_error_msg_general)
        // The general texts are the default and are replaced by the no-network texts only when
        // NetworkUtils reports no connection.
        if (NetworkUtils.isConnected(app).not()) {
            errorTitle = app.getString(R.string.section_error_title_no_network)
            errorMessage = app.getString(R.string.section_error_msg_no_network)
        }
        // copy leaves uiBlocks untouched, so blocks from an earlier successful load stay in the
        // state alongside hasError.
        setState {
            copy(isLoading = false, hasError = true, primaryErrorMessage = errorTitle, secondaryErrorMessage = errorMessage)
        }
    }

    /**
     * Build the home data using child builders like carousels, grouped news, top news row
     */
    private fun buildHomeBlocks() {
        val uiBlocks = arrayListOf<HomeView.UiBlock>()

        val newsCategoryBuilder = newsCategoryBuilder
        // toMutableList hands the builder a new list, so anything it does to that list does not
        // reach homeState.stories. The navigation sections come from collectSiteMap or
        // TrendingRecipesCollector.
        val entries = newsCategoryBuilder.build(
            homeState.stories.toMutableList(),
            homeState.navigationSections,
            Section("home").apply {
                title = "Home"
            })

        val weatherToday = homeState.weatherToday
        // When present, the weather block and a 12dp spacer always come before the feed entries.
        weatherToday?.let{ today ->
            uiBlocks.add(HomeView.UiBlock.WeatherBlock(today))
            uiBlocks.add(HomeView.UiBlock.VerticalSpacer(12.dp))
        }

        // Iterate all the entries and build their ui blocks
        val lastEntry = entries.size - 1
        // Each entry maps to one block, or several for RowEntry. A divider follows every entry
        // except the last, which gets a 24dp spacer instead. Example: three entries give block,
        // divider, block, divider, block, spacer.
        entries.forEachIndexed { index, entry ->
            when (entry) {
                is ListEntry -> uiBlocks.add(entry.items.toListBlock())
                is FeedEntry.PairEntry -> uiBlocks.add(
                    entry.second.toPairBlock(entry.first)
                )

                is FeedEntry.ConfigurableEntry -> uiBlocks.add(entry.item.toConfigurableBlock(appConfig, app))
                is FeedEntry.GroupEntry -> {
                    uiBlocks.add(entry.toGroupBlock())
                }

                is FeedEntry.ArticleEntry -> {
                    // Content that is not a NewsStory is skipped here, but the divider after this
                    // entry is still added.
                    val newsStory = entry.content as? NewsStory
                    val model = newsStory?.toCompartmentBlock()
                    model?.let { uiBlocks.add(it) }
                }

                is FeedEntry.EndEntry -> {
                    // This and the thumbnail entries below use a hard cast, so their content must
                    // be a NewsStory or a ClassCastException is thrown.
                    uiBlocks.add(HomeView.UiBlock.HeroValsaRa(entry.content as NewsStory))
                }

                is FeedEntry.MediumThumbnailEntry -> {
                    uiBlocks.add(
                        HomeView.UiBlock.MediumHorizontalThumbnailValsaRa(
                            entry.content as NewsStory
                        )
                    )
                }

                is FeedEntry.SemiMediumThumbnailEntry -> {
                    uiBlocks.add(
                        HomeView.UiBlock.SemiMediumHorizontalThumbnailValsaRa(
                            entry.content as NewsStory
                        )
                    )
                }

                is FeedEntry.SmallThumbnailEntry -> {
                    uiBlocks.add(
                        HomeView.UiBlock.SmallHorizontalThumbnailValsaRa(
                            entry.content as NewsStory
                        )
                    )
                }

                is FeedEntry.EditorialEntry -> {
                    // Create Story Views for Editorial Block
                    uiBlocks.add(entry.toEditorialBlock())
                }

                is FeedEntry.CarouselEntry -> {
                    // Create Carousal Views for Carousal Block
                    uiBlocks.add(entry.toCarouselBlock())
                }

                is FeedEntry.ExploreTopicsEntry -> {
                    // When exploreTopicsCarousal returns null no block is added, yet the divider
                    // or final spacer still follows.
                    exploreTopicsCarousal(app)?.let { uiBlocks.add(it) }
                }
                is FeedEntry.RowEntry -> {
                    uiBlocks.addAll(entry.toRowBlocks())
                }
            }
            if (index != lastEntry) {
                uiBlocks.addDivider(R.color.divider_bg)
            } else { //last item
                uiBlocks += HomeView.UiBlock.VerticalSpacer(24.dp)
            }
        }

        // Trending topics and vertical videos always come after the feed entries and before the
        // section carousels.
        uiBlocks += homeState.trendingTopics.toTrendingTopicsBlock(appConfig)
        uiBlocks += homeState.verticalVideos.toVerticalVideosBlock(appConfig)
        /*Adjust Carousal List and Recipe Banner according to Api config*/
        if (homeState.sectionCarousels.isNotEmpty()) {
            val sectionCarousel = homeState.sectionCarousels.firstOrNull()
            // Carousels [A, B, C] with the recipe carousel enabled produce A, recipes, recipe
            // collections, then B and C. With no carousels, the recipe blocks appear on their own
            // under the same config check.
            homeState.sectionCarousels.firstOrNull()?.let { sectionCarousel1 ->
                uiBlocks += listOf(sectionCarousel1).toSectionCarouselBlock()
                if (appConfig?.isRecipeCarouselEnabled() == true) {
                    uiBlocks += homeState.recipes
                        .toRecipeCarouselBlock(recipeNewTagFlow.value)
                    uiBlocks += homeState.recipeCollections.toRecipeCollectionsBlock()
                }
                sectionCarousel?.let {
                    uiBlocks += homeState.sectionCarousels.drop(1)
                        .toSectionCarouselBlock()
                }
            }
        } else {
            if (appConfig?.isRecipeCarouselEnabled() == true) {
                uiBlocks += homeState.recipes
                    .toRecipeCarouselBlock(recipeNewTagFlow.value)
                uiBlocks += homeState.recipeCollections.toRecipeCollectionsBlock()
            }
        }

        // The compartment block from config, when one is produced, goes after the carousel and
        // recipe blocks.
        appConfig?.toHomeCompartmentBlock()?.let { uiBlocks += it }

        // Widgets are placed before featured carousels. Featured carousel positions are therefore
        // counted against a list that already contains the widgets.
        addWidgets(uiBlocks)

        addFeaturedCarousels(uiBlocks, homeState.featuredCarousels)

        // Update state with latest UI items
        setState { copy(isLoading = false, hasError = false, uiBlocks = uiBlocks) }
    }

    /**
     * A carousel is placed only when its config lists the "home" route, isEnabled is true, it has
     * stories and its position is above -1. Carousels are handled in list order, and each
     * insertion shifts the indices for those that follow.
     */
    private fun addFeaturedCarousels(uiBlocks: MutableList<HomeView.UiBlock>, list: List<FeaturedCarousel>) {
        val dalreZa = uiBlocks.filterIsInstance<HomeView.UiBlock.StoryUIBlock>()
        list.filter { it.config?.linkedRoutes?.contains("home") == true && it.config?.isEnabled == true }.forEach { carousel ->
            carousel.stories.takeIf { carousel.stories.isNotEmpty() }?.let {
                carousel.config?.position?.toInt()?.let { carouselPosition ->
                    if (carouselPosition > -1) {
                        // Example with 10 blocks: position 10 or more appends at the end, position
                        // 3 inserts at index 2, and position 0 inserts at index 0 because dec()
                        // gives -1, which is then clamped to 0.
                        if (carouselPosition >= uiBlocks.size) {
                            uiBlocks.add(
                                HomeView.UiBlock.FeaturedCarousalUIModel(
                                    it.toFeaturedCarousalItems(),
                                    carousel.config?.route
                                )
                            )
                        } else {
                            uiBlocks.add(
                                carouselPosition.dec().coerceAtLeast(0),
                                HomeView.UiBlock.FeaturedCarousalUIModel(
                                    it.toFeaturedCarousalItems(),
                                    carousel.config?.route
                                )
                            )
                        }
                    }
                }

            }
        }
    }

    private fun addWidgets(uiBlocks: MutableList<HomeView.UiBlock>) {
        val dalreZa = uiBlocks.filterIsInstance<HomeView.UiBlock.StoryUIBlock>()
        // Only the tablet widget list from the home config is read, and a missing config gives an
        // empty list.
        val widgets = appConfig?.homeConfig?.tablet?.widgets.orEmpty()

        // Story positions come from the dalreZa snapshot taken before any insertion. Each widget
        // is then placed at that story's current index in uiBlocks, which puts it directly before
        // the story. Types other than webview, image and advertisement add nothing.
        widgets.filter { it.enabled }.forEach { widget ->
            val storyAbove = dalreZa.getOrNull(widget.getPosition(true) - 1)
            val indexBelowStory = if (storyAbove != null) uiBlocks.indexOf(storyAbove) else null
            when(widget.type) {
                "webview" -> {
                    val uiBlock = HomeView.UiBlock.WebViewBlock(widget)
                    if (indexBelowStory != null) {
                        uiBlocks.add(indexBelowStory, uiBlock)
                    } else {
                        uiBlocks.add(uiBlock)
                    }
                }
                "image" -> {
                    val uiBlock = HomeView.UiBlock.ImageWidget(widget)
                    if (indexBelowStory != null) {
                        uiBlocks.add(indexBelowStory, uiBlock)
                    } else {
                        uiBlocks.add(uiBlock)
                    }
                }
                "advertisement" -> {
                    if (indexBelowStory != null) {
                        uiBlocks.add(indexBelowStory, HomeView.UiBlock.Advertisement)
                    } else {
                        uiBlocks.add(HomeView.UiBlock.Advertisement)
                    }
                }
            }
        }
    }

    /**
     * Fetches the featured carousels configured in the app config
     */
    private suspend fun loadFeaturedCarousel() {
        // coroutineScope keeps this function suspended until the inner launch finishes, so
        // loadHome's awaitAll also waits for every route.
        coroutineScope {
            val featuredCarousalConfig = appConfig?.featuredCarousalConfig
            // Cleared first so that a reload does not stack new carousels on top of old ones.
            homeState = homeState.copy(featuredCarousels = emptyList())
            if (featuredCarousalConfig != null) {
                launch {
                    // Routes are fetched one after another, and each collect must complete before
                    // the next starts. Every emission appends a new FeaturedCarousel. A failed
                    // result adds one with no stories, which addFeaturedCarousels then skips.
                    featuredCarousalConfig.forEach { config ->
                        val route = config.route ?: return@forEach
                        contentRepo.fetchContent(route, apiKey).collect { stories ->
                            homeState = homeState.copy(
                                featuredCarousels = homeState.featuredCarousels + FeaturedCarousel(config, storiesOf(stories))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the carousal sections configured in the app config
     */
    private suspend fun fetchAppConfigCarousalNews() {
        // Same pattern as loadFeaturedCarousel: the list is cleared, and sections are fetched one
        // after another inside a launch that coroutineScope waits for.
        coroutineScope {
            val carousalSections = appConfig?.carousalSections
            homeState = homeState.copy(sectionCarousels = emptyList())
            if (carousalSections != null) {
                launch {
                    // A null slug is requested as an empty string. A failed fetch still appends a
                    // SectionCarousel with no items, which makes sectionCarousels non-empty for
                    // isHomeStateEmpty.
                    carousalSections.forEach { section ->
                        contentRepo.fetchContent(section.slug.orEmpty(), apiKey).collect { items ->
                            homeState = homeState.copy(
                                sectionCarousels = homeState.sectionCarousels + SectionCarousel(storiesOf(items), section)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the comment counts for the home stories
     */
    private suspend fun loadCommentCounts() {
        // The request collects (id, link) pairs for comment-enabled items from stories, vertical
        // videos and the NewsStory items of section carousels. A null id or link becomes an empty
        // string.
        val requestInfo = arrayListOf<Pair<String, String>>()

        // Get comment counts for articles, liveblogs, reports etc
        requestInfo.addAll(
            homeState.stories
                .filter { it.isCommentsAllowed }
                .map { it.id.orEmpty() to it.link.orEmpty() }
        )

        // Get comment counts for vertical videos
        requestInfo.addAll(
            homeState.verticalVideos
                .filter { it.isCommentsAllowed }
                .map { it.id.orEmpty() to it.link.orEmpty() }
        )

        // Get comment counts for section carousels editorial news
        requestInfo.addAll(
            homeState.sectionCarousels
                .flatMap { carousel -> carousel.items }
                .filterIsInstance<NewsStory>()
                .filter { it.isCommentsAllowed }
                .map { it.id.orEmpty() to it.link.orEmpty() }
        )

        // A single request covers all three sources; it suspends inside loadHome's coroutine.
        val count = commentRepo.getCommentCounts(requestInfo)
        // Update counts count for each home item
        count.forEach { commentsCount ->
            homeState.stories.find { it.id == commentsCount.id }?.apply {
                this.commentsCount = commentsCount.commentCount
            }
            homeState.verticalVideos.find { it.id == commentsCount.id }?.apply {
                this.commentsCount = commentsCount.commentCount
            }

            // Update section carousel news item comment count
            homeState.sectionCarousels.forEach { carousel ->
                carousel.items.filterIsInstance<NewsStory>().find { it.id == commentsCount.id }?.apply {
                    this.commentsCount = commentsCount.commentCount
                }
            }
        }
        buildHomeBlocks()
    }

    /**
     * Calls to get the home feeds
     */
    private suspend fun loadHomeFeed() {
        // Each emission replaces the whole story list; a failed result replaces it with an empty
        // list.
        contentRepo.fetchContent(
            "home",
            apiKey
        )
            .collect { homeFeed ->
                // Update the home state with latest feed
                homeState = homeState.copy(stories = storiesOf(homeFeed))
            }
    }

    /**
     * Calls to get the site map info
     */
    private fun loadSiteMap() {
        // Starts the site map collection in its own coroutine, separate from loadHome;
        // refreshStateJob is its caller here.
        viewModelScope.launch {
            collectSiteMap()
        }
    }

    private suspend fun collectSiteMap() {
        // Each emission replaces navigationSections, and this can race with
        // TrendingRecipesCollector, which writes the same field.
        fapiRepo.fetchSiteMap().collect { siteMap ->
            homeState = homeState.copy(navigationSections = siteMap)
        }
    }

    /**
     * Fetches the recipes with the given ids
     */
    private fun loadRecipesByIds(ids: String) {
        // Each emission replaces recipes and rebuilds the blocks right away, outside loadHome's
        // cycle. It is reached from getTrendingRecipesIds and fetchTagNames.
        viewModelScope.launch {
            fapiRepo.fetchRecipeByIds(ids).collect { recipes ->
                homeState = homeState.copy(recipes = recipes)
                buildHomeBlocks()
            }
        }
    }

    /**
     * Calls to get the DTTV must watch feeds
     */
    private suspend fun fetchDTTVCarouselNews() {
        // When the carousel is disabled or has no slug, verticalVideos is not touched, so on a
        // reload the videos from the earlier load remain.
        if (appConfig?.tvCarouselHomeConfig?.isEnabled == true) {
            val slug = appConfig?.tvCarouselHomeConfig?.slug
                ?: return
            contentRepo.fetchContent(slug, apiKey).collect { videos ->
                homeState = homeState.copy(verticalVideos = storiesOf(videos))
            }
        }
    }

    private suspend fun fetchTrendingTopics() {
        // A missing config, an enabled flag that is null or false, or a missing endpoint all
        // return early. Only a ConfigResult.Success changes trendingTopics; other results leave
        // the previous topics.
        val trendingConfig = appConfig?.trendingTopicsConfig ?: return
        if (trendingConfig.enabled == true) {
            val endpoint = trendingConfig.endpoint ?: return
            trendingTopicsRepo.getTrendingTopics(endpoint).collect { topics ->
                (topics as? ConfigResult.Success)?.let { homeState = homeState.copy(trendingTopics = it.data.items) }
            }
        }
    }

    /**
     * Load Payload for Recipe Categories
     */
    fun loadRecipeCollection(collectionId: String) {
        // Each emission replaces recipeCollections and rebuilds the blocks. The author slug is
        // whatever value was passed to the constructor.
        val categoryPayload = RecipeCollectionGalleryRequestParam(
            collectionId, 100, authorSlug = torviTecAuthorQuery)
        viewModelScope.launch() {
            fapiRepo.fetchRecipeCollectionGallery(categoryPayload).collect { collections ->
                homeState = homeState.copy(recipeCollections = collections)
                buildHomeBlocks()
            }
        }
    }

    /**
     * Returns the index of the first story whose id and collectionId both match, or -1 if none
     * does. A null collectionId matches only stories whose collectionId is also null. The return
     * inside forEachIndexed leaves the function, because the lambda is inlined.
     */
    fun indexOfStory(capiId: String, collectionId: String?): Int {
        var navArgIndex = -1
        homeState.stories.forEachIndexed { index, story ->
            if (story.id == capiId && story.collectionId == collectionId) {
                navArgIndex = index
                return navArgIndex
            }
        }
        return navArgIndex
    }

    /**
     * StoryUtils encodes the whole carousel list together with the selected story into a single
     * navigation string.
     */
    fun getNewsNavigationArgument(selectedNews: NewsStory, allNewsInCarousal: List<NewsStory>): String {
        return StoryUtils.encodeCarouselStories(allNewsInCarousal, stringEncoderDecoder, selectedNews)

    }

    override fun handleEvent(event: HomeView.UIEvent) {
        // Only ReloadContent does anything; every other event is ignored.
        when (event) {
            HomeView.UIEvent.ReloadContent -> {
                loadHome()
            }
            else -> {}
        }
    }

    /**
     * Fetches the DTTV must watch feed when hub carousel sections are configured
     */
    fun fetchAndCompareDTTVMustWatchData() {
        // Runs only when hubCarouselSections is non-null and non-empty, but it fetches the
        // tvCarouselHomeConfig slug. A failed fetch yields an empty list, which counts as
        // different from any non-empty verticalVideos and sets the flag.
        val cofig = appConfig?.hubCarouselSections ?: return
        if (cofig.isNotEmpty()) {
            viewModelScope.launch {
                val slug = appConfig.tvCarouselHomeConfig?.slug ?: return@launch
                contentRepo.fetchContent(slug, getApiKey()).collect { videos ->
                    if (storiesOf(videos) != homeState.verticalVideos) {
                        _dttvUpdateFlow.value = true
                    }
                }
            }
        }
    }

    /**
     * Returns the list held in the current state; later loads replace the state rather than this
     * list.
     */
    fun getFeatureCarouselList(): List<FeaturedCarousel> {
        val featuredCarouselList = homeState.featuredCarousels
        return featuredCarouselList
    }

    /**
     * Searches only the first featured carousel. featuredCarousels must not be empty, or indexing
     * [0] throws. Returns -1 when no story id matches.
     */
    fun getFeaturedStoryIndex(capiId : String) : Int {
        var navArgIndex = -1
        homeState.featuredCarousels[0].stories.forEachIndexed { index, story ->
            if (story.id == capiId) {
                navArgIndex = index
                return navArgIndex
            }
        }
        return navArgIndex
    }

    /**
     * Returns null when no section carousel has the given slug or its items are null, -1 when the
     * section exists but no story matches, and otherwise the index within that carousel's
     * NewsStory items only.
     */
    fun getFirebaseCarousalNewsIndex(
        section: Section,
        capiId: String,
        collectionId: String?
    ): Int? {
        var navArgIndex = -1
        homeState.sectionCarousels.find { it.section.slug == section.slug }
            ?.let { sectionCarousel ->
                val carouselList = sectionCarousel.items?.filterIsInstance<NewsStory>() ?: return null
                carouselList.forEachIndexed { index, story ->
                    if (story.id == capiId && story.collectionId == collectionId) {
                        navArgIndex = index
                        return navArgIndex
                    }
                }
            } ?: return null

        return navArgIndex
    }


    fun getRecipeNewBannerStatus(): StateFlow<Boolean> {
        return discoverNewRecipesBannerFlow
    }

    fun getSectionTypes(): String? {
        return sectionType
    }

    fun getSectionValues(): String? {
        return sectionValue
    }

    /**
     * Ids already stored, for example "12,34", are loaded directly and url is ignored. Otherwise
     * the trending ids are fetched from url, and fetchTagNames picks and loads them.
     */
    fun getTrendingRecipesIds(url: String) {
        viewModelScope.launch() {
            val recipeIds = torviTecAuthorFlow.value
            if (recipeIds.length > 1) {
                loadRecipesByIds(recipeIds)
            } else {
                fapiRepo.getTrendingRecipesIds(url).collect(fetchTagNames)
            }
        }
    }

    /**
     * Encodes the vertical videos list, not a carousel list, together with the selected story.
     */
    fun getVerticalVideoNavigationArgument(selectedNews: NewsStory): String {
        return StoryUtils.encodeCarouselStories(homeState.verticalVideos, stringEncoderDecoder, selectedNews)

    }

    fun getWeatherToday() : WeatherToday? {
        return homeState.weatherToday
    }

    /**
     * Emits whether the DTTV must watch news was updated
     */
    fun isDttvMustWatchNewsUpdated(): StateFlow<Boolean> {
        return dttvUpdateFlow
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops any work tied to timerDisposable once the view model is gone.
        timerDisposable?.dispose()
    }


    /**
     * Updates the flow before writing the preference, so observers see the change even if the
     * write is slow.
     */
    fun setDiscoverNewRecipeBannerStatus(status: Boolean) {
        _discoverNewRecipesBannerFlow.value = status
        preferenceManager.setDiscoverNewRecipeBannerStatus(status)
    }

    fun setSectionType(sectionType: String) {
        this.sectionType = sectionType
    }

    fun setSectionValue(sectionValue: String) {
        this.sectionValue = sectionValue
    }

    /** The stories of a successful answer; a failed one has none. */
    private fun storiesOf(result: ApiResult<TcogResponse>): List<NewsStory> =
        (result as? ApiResult.Success)?.data?.results?.toNewsStories() ?: emptyList()

    fun getApiKey():String {
        return apiKey
    }

    fun getApp(): Application {
        return app
    }

    /**
     * position is zero-based and is reported one-based, so 0 becomes "1". section is used for both
     * the page name and the event.
     */
    fun trackRecipeCarouselClickEvent(position: Int, label: String, pageName: String, container: String, section: String, contentType:String){

        val autoTrackingData = hashMapOf<String, Any>()
        autoTrackingData["contentType"] = contentType
        autoTrackingData["pageName"] = AnalyticsHelper.buildPageName(
            appInfo.appName, section, contentType)
        autoTrackingData["featureclick"] = FeatureClickHelper.featureClick(
            appInfo.appName, section, container, (position+1).toString(), label, contentType, pageName)
        torviTecAnalytics.trackClickEvent("feature.click", section, contentType, autoTrackingData)

    }

    /**
     * galleryTotal is lowercased. The event is always sent with "home" as its section argument,
     * while section only feeds the page name and the featureclick value.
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
        val autoTrackingData = hashMapOf<String, Any>()
        autoTrackingData["contentType"] = contentType
        autoTrackingData["galleryId"] = galleryId
        autoTrackingData["galleryTotal"] = galleryTotal.lowercase()
        autoTrackingData["pageName"] = AnalyticsHelper.buildPageName(
            appInfo.appName,
            section,
            contentType
        )
        autoTrackingData["featureclick"] = FeatureClickHelper.featureClick(
            appInfo.appName, section, container, (position + 1).toString(), label, contentType, pageName
        )
        torviTecAnalytics.trackClickEvent(
            "feature.click", "home", contentType, autoTrackingData
        )
    }


    // Builds a fresh error state; the texts are read when the reducer runs
    private fun reducer(
        title: Ref.ObjectRef<String?>,
        message: Ref.ObjectRef<String?>
    ): UIState.() -> UIState = {
        UIState(false, emptyList(), true, title.element, message.element)
    }

    /**
     * Joins the ids of the first five recipes with commas; ids 11, 22, 33, 44, 55 and 66 give
     * "11,22,33,44,55". The string is stored before loading, so later getTrendingRecipesIds calls
     * skip the trending request. No recipes gives an empty string, which is still loaded.
     */
    private val fetchTagNames = object : FlowCollector<TrendingRecipesResponse> {
        override suspend fun emit(value: TrendingRecipesResponse) {
            val recipeIds = value.recipes.take(5).map { it.id }.joinToString(",")
            _torviTecAuthorQuery.value = recipeIds
            loadRecipesByIds(recipeIds)
        }
    }

    /**
     * Keeps recipes whose tags are null or lack that exact tag, then keeps the first five.
     * Example: seven recipes with one tagged leave six, and five are kept. The result goes into
     * homeState.recipes, and the blocks are rebuilt.
     */
    private val listenToExcludeAppTag: FlowCollector<List<Recipe>> =
        object : FlowCollector<List<Recipe>> {
            override suspend fun emit(value: List<Recipe>) {
                // Drops stories tagged to be excluded from the app
                val filtered: List<Recipe> = value.filter { tag: Recipe ->
                    val tagsList = tag.tags
                    if (tagsList != null) {
                        val hasExclude: Boolean =
                            tagsList.contains("/del/display/exclude-from-app")
                        !hasExclude
                    } else {
                        true
                    }
                }
                _latestStoriesFlow.value = filtered.take(5)
                _homeStateFlow.value = _homeStateFlow.value.copy(
                    recipes = latestStoriesFlow.value
                )
                buildHomeBlocks()
            }
        }

    /**
     * Same as listenToExcludeAppTag, but with no tag filter and no five-item limit.
     */
    private val bindLatestList = object : FlowCollector<List<Recipe>> {
        override suspend fun emit(value: List<Recipe>) {
            _latestStoriesFlow.value = value
            _homeStateFlow.value = _homeStateFlow.value.copy(
                recipes = latestStoriesFlow.value
            )
            buildHomeBlocks()
        }
    }

    /**
     * A Success with a non-null body and results replaces stories and tcogLayout. A Success with a
     * null body or null results changes nothing, and any other result only clears loading and sets
     * the error flag.
     */
    private val tcogCollector = object : FlowCollector<ApiResult<TcogResponse>> {
        override suspend fun emit(value: ApiResult<TcogResponse>) {
            if (value is ApiResult.Success) {
                val response = value.data
                if (response != null) {
                    response.results?.let {
                        it.toNewsStories().let { list ->
                            _homeStateFlow.value = _homeStateFlow.value.copy(
                                stories = list,
                                tcogLayout = response.layout
                            )
                        }
                    }
                }
            } else {
                setState {
                    copy(
                        isLoading = false,
                        hasError = true
                    )
                }
            }
        }
    }

    /**
     * Only a Success replaces trendingTopics; any other result leaves the previous topics in
     * place.
     */
    private val trendingTopics = object : FlowCollector<ConfigResult<TrendingTopicResponse>> {
        override suspend fun emit(value: ConfigResult<TrendingTopicResponse>) {
            if (value is ConfigResult.Success) {
                _homeStateFlow.value = _homeStateFlow.value.copy(
                    trendingTopics = value.data.items
                )
            } else {
                ac0.a_2.a.a("Trending topics fetch failed")
            }
        }
    }

    /**
     * An inner class, so it can write this view model's flows. It stores the sections, copies them
     * into navigationSections, then passes the first section's id, or an empty string, to
     * getTrendingRecipesIds as its url.
     */
    private inner class TrendingRecipesCollector : FlowCollector<List<RecipeSection>> {
        override suspend fun emit(value: List<RecipeSection>) {
            _featuredStoriesFlow.value = value
            _homeStateFlow.value = _homeStateFlow.value.copy(
                navigationSections = featuredStoriesFlow.value
            )
            if (value.isNotEmpty()) {
                getTrendingRecipesIds(value[0].id ?: "")
            }
        }
    }

    /**
     * Each of these wrappers forwards to a single loader. refreshStateJob starts the site map in
     * its own coroutine, while the others suspend until their loader finishes.
     */
    private suspend fun loadHomeFeedJob() {
        loadFeaturedCarousel()
    }

    private suspend fun loadSecondaryJob() {
        fetchDTTVCarouselNews()
    }

    private suspend fun loadTopicsJob() {
        fetchTrendingTopics()
    }

    private fun refreshStateJob() {
        loadSiteMap()
    }

    private suspend fun loadTrendingJob() {
        fetchAppConfigCarousalNews()
    }
}
