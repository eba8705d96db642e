/*
 * Loads the stories of one news section and turns them into the ordered list of UI blocks that the
 * index screen shows. A LoadContentContent event sets the loading state and starts one coroutine
 * that runs the fetches one after another: local, author or route stories, score-card seasons,
 * health shorts, featured carousels and health topic carousels. Each fetch writes into
 * resultsState or contentState, and the later steps read those shared fields. When stories or
 * seasons exist, comment counts are written into the stories, and buildFinalUiBlocks maps the feed
 * entries to blocks, inserts widgets, carousels and advertisements, and publishes the state. Only
 * after that are each season's current-round fixtures fetched and patched into their score-card
 * blocks.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import blocks.UiBlockMapper
import categories.NewsCategoryBuilder
import com.news.c3po.models.UserPreference
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.commonapi.model.location.LocationDetail
import com.sylavel.commonapi.model.location.LocationSection
import com.sylavel.couriermail.R
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.HealthTopicsCarousel
import com.sylavel.handset.config.Widget
import com.sylavel.handset.ui.states.IndexView
import com.sylavel.handset.ui.states.IndexView.UiBlock
import com.sylavel.handset.utils.DefaultDomainProvider
import com.sylavel.handset.utils.DomainKeyMapper
import network.NetworkUtils
import com.sylavel.videos.util.StringEncoderDecoder
import comments.CommentRepository
import content.ContentRepository
import app.feed.AppConfigHelper
import app.feed.StoryUtils
import home.FeaturedCarousel
import home.FeedEntry
import home.FetchMode
import home.HomeViewState
import home.IndexResultsState
import home.SeasonEntry
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import network.ApiResult
import stories.toNewsStories
import location.LocationRepository
import preferences.UserPreferenceMapper
import app.cricket.ScoreResult
import sports.SportsRepository
import teams.TeamItem
import topics.TopicCarouselItem
import topics.TopicContent
import tracking.TrackingContextV2
import usersession.UserSessionManager
import java.util.Locale

/**
 * Holds the state of one index screen. The public lookups such as indexOfStory and
 * findNewsIndexInRoute read contentState, so they answer for the last completed load.
 */
class IndexViewModel(
    val apiKey: String,
    private val contentRepo: ContentRepository,
    private val newsCategoryBuilder: NewsCategoryBuilder,
    private val locationRepo: LocationRepository,
    private val commentRepo: CommentRepository,
    private val sportsRepo: SportsRepository,
    private val stringEncoderDecoder: StringEncoderDecoder,
    val app: Application,
    private val trackingContextV2: TrackingContextV2
) : StateViewModel<IndexView.UIState, IndexView.UIEvent>() {

    /**
     * Replaced as a whole by fetchFeaturedCarouselByRoute on every load. getFeaturedStoryIndex
     * reads only its first carousel.
     */
    var featureCarouselList: List<FeaturedCarousel>? = ArrayList()
        private set

    /**
     * Stories, seasons, carousels and shorts of the current load; each fetch copies in only its
     * own field.
     */
    private var contentState: HomeViewState = HomeViewState()

    private var loadedSuburb: String? = null

    /**
     * Read once, at construction. When the registry gives no AppConfig this is null, and section
     * widgets, advertisements, health shorts, health topic carousels and score-card seasons all
     * come out empty.
     */
    private val appConfig: AppConfig? =
        ConfigRegistry.getInstance(app).getConfig(AppConfig::class.java) as? AppConfig

    /**
     * The location section chosen for the user's suburb by the last MyLocal load;
     * buildCurrentSection builds its Section from it.
     */
    private var currentLocation: LocationSection? = null

    /**
     * Raw ApiResults, one field per source; each fetch overwrites only its own field, and
     * loadContent reads the route, domain, author and shorts results from here.
     */
    private var resultsState: IndexResultsState = IndexResultsState()

    var selectedSuburb: String? = null

    override fun createInitialState(): IndexView.UIState {
        return IndexView.UIState(true, emptyList(), false)
    }

    /**
     * Replaces the first score-card block whose sports type and series match with a copy that
     * carries the new status, leaving the other blocks alone. It edits a copy of the current list,
     * so setState publishes a new list. If no block matches, for example because the fixture
     * answer arrives after a reload has dropped that card, the state is left as it is.
     */
    private fun updateScoreCardStatus(result: ScoreResult, sportsType: String, series: Int) {
        val currentBlocks = uiState.value.uiBlocks.toMutableList()
        val seasonWrapperIndex =
            currentBlocks.filterIsInstance<UiBlock.ScoreCardWithHeaderUIModel>().firstOrNull { model ->
                model.sportsType == sportsType && model.series == series
            } ?: return
        val updatedModel = seasonWrapperIndex.copy(status = result)
        currentBlocks[currentBlocks.indexOf(seasonWrapperIndex)] = updatedModel

        setState { copy(uiBlocks = currentBlocks) }
    }

    /**
     * Events other than these two are ignored.
     */
    override fun handleEvent(event: IndexView.UIEvent) {
        when (event) {
            is IndexView.UIEvent.LoadContentContent ->
                loadContent(event.fetchMode)

            is IndexView.UIEvent.FetchScorecardFixtures ->
                fetchScorecardFixtures(event.sportsType, event.series, event.seasonId, event.round)

            else -> Unit
        }
    }

    /**
     * Builds the whole block list for one load from the stories and carousels in contentState. The
     * list is a 24dp spacer, then a header for MyLocal or TopStories, then one block per feed
     * entry. A divider follows every entry except the last, which gets a closing spacer instead.
     * For example, three entries give: spacer, block, divider, block, divider, block, spacer. A
     * RowEntry, or a compartment or carousel that maps to null, adds no block but still gets its
     * divider.
     */
    private fun buildFinalUiBlocks(fetchMode: FetchMode) {
        val feedEntries = newsCategoryBuilder.buildFeedEntries(
            contentState.stories.toMutableList(),
            contentState.carousels,
            fetchMode.section
        )
        val finalUiBlocks = mutableListOf<UiBlock>().apply {
            // MyLocal gets a compartment with the change-my-local block, and TopStories gets a
            // top-stories block built from every story. Other modes get no header.
            add(UiBlock.VerticalSpacer(24.dp))
            when (fetchMode) {
                is FetchMode.MyLocal -> {
                    add(
                        UiBlock.CompartmentBlock(
                            listOf(
                                UiBlock.ChangeMyLocalBlock,
                                UiBlock.VerticalSpacer(24.dp)
                            )
                        )
                    )
                }

                is FetchMode.TopStories -> {
                    add(UiBlockMapper.createTopStoriesBlock(contentState.stories))
                }

                else -> Unit
            }
            feedEntries.forEachIndexed { index, entry ->
                when (entry) {
                    is FeedEntry.GroupEntry -> {
                        add(UiBlockMapper.createGroupBlock(entry.title, entry.stories))
                    }

                    is FeedEntry.OpinionEntry -> {
                        // Looks for the first sitemap section whose title, lower-cased in the root
                        // locale, is "opinion". The result is null when there is no such section
                        // or no config.
                        val sections = appConfig?.getSitemapSections(app)
                            ?.firstOrNull { it.title.orEmpty().lowercase(Locale.ROOT) == "opinion" }
                        add(UiBlockMapper.createOpinionBlock(entry.stories, sections))
                    }

                    is FeedEntry.BasicEntry -> {
                        add(UiBlockMapper.createBasicBlock(entry))
                    }

                    is FeedEntry.HeroEntry -> add(UiBlock.HeroValsaRa(entry.content as NewsStory))
                    is FeedEntry.MediumEntry -> add(UiBlock.MediumHorizontalThumbnailValsaRa(entry.content as NewsStory))
                    is FeedEntry.SemiMediumEntry -> add(UiBlock.SemiMediumHorizontalThumbnailValsaRa(entry.content as NewsStory))
                    is FeedEntry.SmallEntry -> add(UiBlock.SmallHorizontalThumbnailValsaRa(entry.content as NewsStory))
                    // Row entries add no block of their own
                    is FeedEntry.RowEntry -> Unit
                    is FeedEntry.SingleStoryEntry -> add(UiBlockMapper.createSingleValsaRa(entry.content as NewsStory))
                    is FeedEntry.CompartmentEntry -> {
                        val mpv = UiBlockMapper.createCompartmentBlock(entry)
                        if (mpv != null) {
                            add(mpv)
                        }
                    }

                    is FeedEntry.MultiBlockEntry -> {
                        addAll(UiBlockMapper.createMultiBlocks(entry))
                    }

                    FeedEntry.ExploreTopicsEntry -> {
                        val carousal = buildExploreTopicsCarousel()
                        if (carousal != null) {
                            add(carousal)
                        }
                    }

                    else -> Unit
                }
                if (index != feedEntries.lastIndex) {
                    UiBlockMapper.addDivider(this, R.color.divider_bg)
                } else {
                    add(UiBlock.VerticalSpacer(24.dp))
                }
            }
        }

        // Each step works out its insertion indexes from the list as the steps before it left it.
        // That makes the order part of the result: advertisement positions are counted after the
        // widgets and carousels are in.
        injectSectionWidgets(finalUiBlocks, fetchMode)
        injectFeaturedCarousels(finalUiBlocks)
        injectAdvertisements(finalUiBlocks)
        setState { copy(isLoading = false, uiBlocks = finalUiBlocks) }
        // The score cards are in the blocks now, so their rounds' fixtures have cards to go to.
        fetchCurrentRounds()
    }

    /**
     * Uses only the first topic block of the explore-topic config, and missing strings become
     * empty. It returns null when there is no block or its data is missing or empty, so no
     * carousel is added.
     */
    private fun buildExploreTopicsCarousel(): UiBlock.ExploreTopicsCarousalUIModel? {
        val trendingTopicsEntry = AppConfigHelper.getExploreTopicConfig(app)?.topicBlocks?.firstOrNull()
        val trendingTopicsList = trendingTopicsEntry?.data?.map {
            TopicCarouselItem(
                TopicContent(
                    it.content?.type ?: "",
                    it.content?.value ?: ""
                ),
                it.description ?: "",
                it.imageUrl ?: "",
                it.title ?: ""
            )
        }

        if (trendingTopicsEntry == null || trendingTopicsList.isNullOrEmpty()) return null
        return UiBlock.ExploreTopicsCarousalUIModel(
            trendingTopicsList,
            trendingTopicsEntry.title
        )
    }

    /**
     * Asks for counts only for stories that allow comments, sending id and link pairs with null
     * values turned into empty strings. Each count is written onto the story with the same id;
     * counts whose id matches no story are dropped. Building the blocks comes last, so the blocks
     * are built from the stories once their counts are set.
     */
    private suspend fun fetchCommentCounts(fetchMode: FetchMode) {
        val commentCountQueryList = ArrayList<Pair<String, String>>()
        commentCountQueryList.addAll(
            contentState.stories.filter { it.isCommentsAllowed }
                .map { it.id.orEmpty() to it.link.orEmpty() }
        )
        commentRepo.getCommentCounts(commentCountQueryList).forEach { commentsCountResult ->
            val story = contentState.stories.find { it.id == commentsCountResult.id }
            story?.commentsCount = commentsCountResult.commentCount
        }
        buildFinalUiBlocks(fetchMode)
    }

    private fun loadContent(fetchMode: FetchMode) {
        // Clears any earlier error so the screen shows only the loading state while this load
        // runs.
        setState { copy(isLoading = true, errorTitle = null, errorMessage = null) }
        viewModelScope.launch {
            val section = fetchMode.section
            val slug = section.slug.orEmpty()
            val domain = section.domain
            // MyLocal with no suburb fetches no stories. The other non-author modes use the domain
            // endpoint when the section has a domain, and otherwise the plain route with apiKey.
            when (fetchMode) {
                is FetchMode.MyLocal -> section.suburb?.let { fetchLocationBySuburb(it) }
                is FetchMode.Author -> fetchAuthorNews(section.authorId.orEmpty(), domain.orEmpty())
                else -> if (domain != null) fetchRouteContent(slug, domain) else fetchStoriesByRoute(slug)
            }
            // These use the section slug in every mode, including MyLocal and Author.
            fetchScoreCardSeasons(slug)
            fetchHealthShortsCarouselNews()
            fetchFeaturedCarouselByRoute(slug)
            fetchRouteSafely(slug)
            fetchHealthTopicsCarousels()
            // Every fetch above collects its flow to completion before the next starts, so the
            // results read here are final.
            val stories = listOf(resultsState.routeStories, resultsState.domainStories, resultsState.authorStories)
                .flatMap { storiesOf(it) }
            // only stories with a video can be shown as shorts
            val shorts = storiesOf(resultsState.healthShorts).filter { !it.primaryVideo?.originId.isNullOrBlank() }
            contentState = contentState.copy(stories = stories, healthShorts = shorts)
            // The error screen shows only when there are neither stories nor seasons. For example,
            // a section that yields no stories but has a score-card season still builds its
            // blocks.
            if (contentState.stories.isEmpty() && contentState.seasons.isNullOrEmpty()) {
                showError(fetchMode)
            } else {
                fetchCommentCounts(fetchMode)
            }
        }
    }

    /** The stories of a successful answer; a failed or missing one has none. */
    private fun storiesOf(result: ApiResult<TcogResponse>?): List<NewsStory> =
        (result as? ApiResult.Success)?.data?.results?.toNewsStories() ?: emptyList()

    /**
     * When the domain has no mapped key, the default domain key is used.
     */
    private suspend fun fetchAuthorNews(authorId: String, domain: String) {
        val url = AppConfigHelper.getAuthorUrl(app, domain, authorId)
        val key =
            DomainKeyMapper.getDomainKey(domain) ?: DefaultDomainProvider.getDefaultDomainKey(app)
        contentRepo.fetchContentByAuthorId(url, key)
            .collect { result ->
                resultsState = resultsState.copy(authorStories = result)
            }
    }

    private suspend fun fetchRouteContent(route: String, domain: String) {
        val url = AppConfigHelper.getDomainUrl(app, domain)
        val domainKey =
            DomainKeyMapper.getDomainKey(domain) ?: DefaultDomainProvider.getDefaultDomainKey(app)
        fetchRouteStories(url, domainKey, route)
    }

    private suspend fun fetchRouteSafely(route: String) {
        coroutineScope {
        }
    }

    /**
     * Handles each season whose response succeeded and has a current season, a round number and an
     * id; a season missing any of these is skipped. Every season gets its own child coroutine, so
     * the fixture fetches run at the same time.
     */
    private fun fetchCurrentRounds() {
        viewModelScope.launch {
            contentState.seasons?.forEach { season ->
                val success = season.seasonResponse as? SeasonResponseWrapper.Success ?: return@forEach
                val currentSeason = success.season?.currentSeason ?: return@forEach
                val round = currentSeason.currentRound?.number ?: return@forEach
                val seasonId = currentSeason.id ?: return@forEach
                launch {
                    fetchScorecardFixtures(success.sportsType, success.series, seasonId, round)
                }
            }
        }
    }

    private suspend fun fetchLocationBySuburb(suburb: String) {
        setState { copy(isLoading = true) }
        // Each emission replaces currentLocation, so the last emission decides which section is
        // loaded.
        locationRepo.getLocationDetails(suburb).collect { locationInfo ->
            currentLocation = findLocationSection(locationInfo)
            loadedSuburb = suburb
        }
        // If no section matches the suburb, nothing is fetched.
        currentLocation?.let { location -> fetchRouteContent(location.route, location.domain) }
    }

    private suspend fun fetchRouteStories(domainUrl: String, domainKey: String, route: String) {
        contentRepo.fetchContent(domainUrl, route, domainKey).collect { result ->
            resultsState = resultsState.copy(domainStories = result)
        }
    }

    private suspend fun fetchStoriesByRoute(route: String) {
        contentRepo.fetchContent(route, apiKey).collect { result ->
            resultsState = resultsState.copy(routeStories = result)
        }
    }

    /**
     * First puts the card into the Empty status, so it shows no result from an earlier fetch while
     * this one runs. After that, each emission of the fixture flow replaces the status. This works
     * only when the matching score-card block is already in uiState.
     */
    private fun fetchScorecardFixtures(sportsType: String, series: Int, seasonId: Int, round: Int) {
        viewModelScope.launch {
            updateScoreCardStatus(
                ScoreResult.Empty.INSTANCE,
                sportsType = sportsType,
                series = series
            )
            sportsRepo
                .getFixtures(
                    sportsType, series, seasonId, round,
                    app.getString(R.string.scores_apikey)
                ).collect { result ->
                    updateScoreCardStatus(result, sportsType, series)
                }
        }
    }

    private suspend fun fetchHealthTopicsCarousels() {
        // Collects (config, stories) pairs in config order, adding one pair for each emission of a
        // config's flow. Disabled configs and configs with no route are skipped. With no config at
        // all, carousels is set to an empty list.
        val list = mutableListOf<Pair<HealthTopicsCarousel, List<NewsStory>>>()
        val configs = appConfig?.healthTopicsCarouselSection ?: run {
            contentState = contentState.copy(carousels = list)
            return
        }
        configs.forEach { config ->
            if (config.isEnabled && config.route != null) {
                contentRepo.fetchContent(config.route!!, apiKey).collect { result ->
                    list.add(config to storiesOf(result))
                }
            }
        }
        contentState = contentState.copy(carousels = list)
    }

    /**
     * Picks the location detail whose postcode and suburb both equal the user's preference,
     * ignoring case. It then walks the known domain keys in the order the map gives them and
     * returns the first section of that detail whose domain matches. It returns null when no
     * detail matches or no section has a known domain.
     */
    private fun findLocationSection(locationInfo: List<LocationDetail>): LocationSection? {
        val location: UserPreference =
            UserPreferenceMapper.toUserPreference(UserSessionManager.getUserState().value)
        val currentLocationDetail = locationInfo.find {
            it.postcode.equals(location.postcode, ignoreCase = true) &&
                    it.suburb.equals(location.suburb, ignoreCase = true)
        }

        DomainKeyMapper.getDomainKeys().keys.forEach { domain ->
            currentLocationDetail?.sections?.find {
                it.domain == domain
            }?.let {
                return it
            }
        }
        return null
    }

    fun buildCurrentSection(): Section? {
        return currentLocation?.let { current ->
            Section(
                title = current.caption,
                slug = current.route,
                domain = current.domain
            )
        }
    }

    /**
     * Index in the merged list of route, domain and author stories, or -1 when the id is not
     * there.
     */
    fun indexOfStory(capiId: String): Int {
        return contentState.stories.indexOfFirst { it.id == capiId }
    }

    fun buildStoryUrl(selectedNews: NewsStory, allNewsInCarousal: List<NewsStory>): String {
        return StoryUtils.encodeCarouselStories(
            allNewsInCarousal,
            stringEncoderDecoder,
            selectedNews
        )
    }

    /**
     * Returns -1 when the list is null or the id is not in the first carousel.
     */
    fun getFeaturedStoryIndex(capiId: String): Int {
        return featureCarouselList?.get(0)?.stories?.indexOfFirst { it.id == capiId } ?: -1
    }

    /**
     * Returns -1 when no route group matches the route or the group has no story with that id.
     */
    fun findNewsIndexInRoute(newsId: String, route: String): Int {
        return contentState.routeStories.find { it.route == route }
            ?.stories
            ?.indexOfFirst { newsStory ->
                newsStory.id == newsId
            } ?: -1
    }

    /**
     * Injects the scorecard into the feed list.
     * @param feedItems The list of feed items.
     * @param widget The widget that contains the scorecard configuration.
     * @param offset The position to inject the scorecard.
     */
    private fun injectScoreCard(
        feedItems: MutableList<UiBlock>,
        widget: Widget,
        offset: Int
    ) {
        // Uses the first season whose successful response has the widget's path as its sports type
        // and the same series. Nothing is inserted when there are no seasons, none matches, or the
        // mapper gives null.
        val seasons = contentState.seasons ?: return
        val seasonEntry = seasons.firstOrNull { season ->
            val success = season.seasonResponse as? SeasonResponseWrapper.Success
            success?.sportsType == widget.path &&
                    success != null &&
                    success.series == widget.series
        } ?: return
        UiBlockMapper.createScoreCardBlock(seasonEntry, app)?.let {
            feedItems.add(
                offset,
                it
            )
        }
    }

    /**
     * Injects the advertisement widgets of the common index config into the feed list.
     * @param feedItems The list of feed items.
     */
    private fun injectAdvertisements(feedItems: MutableList<UiBlock>) {
        // The story blocks are taken once, before any advertisement goes in. Each widget still
        // looks up its block's current index in feedItems, so earlier insertions do not throw
        // later ones off.
        val feedWithPosition = feedItems.filterIsInstance<UiBlock.StoryUIBlock>()
        appConfig?.commonIndexConfig?.widgets?.forEach {
            injectAdvertisement(it, feedWithPosition, feedItems)
        }
    }

    /**
     * Injects the given widget into the feed list when it is an advertisement.
     * @param widget The widget to be injected.
     * @param mutableList The list of story items.
     * @param feedItems The list of feed items.
     */
    private fun injectAdvertisement(
        widget: Widget,
        mutableList: List<UiBlock.StoryUIBlock>,
        feedItems: MutableList<UiBlock>
    ) {
        // Widget positions are 1-based over story blocks. With five story blocks, position 3
        // inserts just before the third story block wherever it now sits. Position 7 finds no
        // block and uses index 5, the story count, which is not necessarily the end of the list.
        // The index is worked out for every widget, but only advertisement widgets are inserted.
        val block = mutableList.getOrNull(widget.position - 1)
        val index = if (block != null) feedItems.indexOf(block) else mutableList.size
        if (widget.type == ADVERTISEMENT) {
            feedItems.add(index, UiBlock.Advertisement)
        }
    }

    private fun injectFeaturedCarousels(feedItems: MutableList<UiBlock>) {
        // Used only for its side effect; carousels go in one by one, in list order.
        featureCarouselList?.map { carousel ->
            injectFeaturedCarousel(feedItems, carousel)
        }
    }

    /**
     * A carousel with no stories adds nothing. When its config has a position, that position is
     * taken as 1-based: position 3 in a list of ten blocks inserts at index 2, and a position of
     * ten or more appends. With no config or no position, the carousel is appended at the end.
     */
    private fun injectFeaturedCarousel(feedItems: MutableList<UiBlock>, carousel: FeaturedCarousel) {
        val stories = carousel.stories.takeIf { it.isNotEmpty() } ?: return
        val config = carousel.config
        val position = config?.position
        if (config != null && position != null) {
            val index = position.toInt()
            if (index >= feedItems.size) {
                feedItems.add(UiBlock.FeaturedCarousalUIModel(UiBlockMapper.toFeaturedCarouselItems(stories), config.route))
                return
            }
            feedItems.add(
                index - 1,
                UiBlock.FeaturedCarousalUIModel(UiBlockMapper.toFeaturedCarouselItems(stories), config.route)
            )
            return
        }
        feedItems.add(
            UiBlock.FeaturedCarousalUIModel(UiBlockMapper.toFeaturedCarouselItems(stories), carousel.config?.route)
        )
    }

    /**
     * Uses the index configs whose routes contain the slug, and takes the story blocks once for
     * every widget of those configs.
     */
    private fun injectSectionWidgets(feedItems: MutableList<UiBlock>, fetchMode: FetchMode) {
        val slug = fetchMode.section.slug
        val configs = appConfig?.indexConfig?.filter { it.routes.contains(slug) }
        val dalreZa = feedItems.filterIsInstance<UiBlock.StoryUIBlock>()
        configs?.forEach { config ->
            config.commonConfig?.widgets?.forEach { widget ->
                injectSectionWidget(widget, dalreZa, feedItems, slug)
            }
        }
    }

    private fun injectSectionWidget(
        widget: Widget,
        dalreZa: List<UiBlock.StoryUIBlock>,
        feedItems: MutableList<UiBlock>,
        slug: String?
    ) {
        // Maps the widget position to a feed index the same way injectAdvertisement does. Only
        // scorecard and teams-carousal widgets add anything here.
        val block = dalreZa.getOrNull(widget.position - 1)
        val index = if (block != null) feedItems.indexOf(block) else dalreZa.size
        when (widget.type) {
            SCORECARD -> injectScoreCard(feedItems, widget, index)
            "teams-carousal" -> injectAsTeamsCarousal(feedItems, index, slug!!)
        }
    }

    /**
     * Uses the first team carousel config linked to the route, then the teams sport section whose
     * slug equals that config's team route. Nothing is added when either is missing or the section
     * has no subsections.
     */
    private fun injectAsTeamsCarousal(feedItems: MutableList<UiBlock>, index: Int, route: String) {
        val config = AppConfigHelper.getAppConfig(app)
        val teamCarousalConfig = config?.teamCarousalConfig ?: return
        val teamsConfig = teamCarousalConfig.firstOrNull {
            it.linkedRoutes?.contains(route) == true
        } ?: return
        val section = AppConfigHelper.getTeams(app)?.sports?.firstOrNull {
            it.slug == teamsConfig.teamRoute
        }
        val teamItems = section?.subSections?.map {
            TeamItem(it.image ?: "", it.slug.orEmpty(), it.title.orEmpty())
        }
        if (teamItems != null) {
            feedItems.add(index, UiBlock.TeamsCarousalUIModel(teamItems))
        }
    }

    /**
     * Without a network connection both texts are replaced by the no-network ones. When connected,
     * MyLocal gets its own empty-news message and every other mode gets the general one.
     */
    private fun showError(fetchMode: FetchMode) {
        var title = app.getString(R.string.section_error_title_general)
        var message = app.getString(
            if (fetchMode is FetchMode.MyLocal) R.string.my_local_empty_news_error
            else R.string.section_error_msg_general
        )
        if (!NetworkUtils.isConnected(app)) {
            title = app.getString(R.string.section_error_title_no_network)
            message = app.getString(R.string.section_error_msg_no_network)
        }
        setState { copy(isLoading = false, errorTitle = title, errorMessage = message) }
    }

    /**
     * Fetches the featured carousel news.
     *
     * @param route The route the carousels are linked to.
     */
    private suspend fun fetchFeaturedCarouselByRoute(route: String) =
        coroutineScope {
            // Keeps only enabled configs linked to the route; with none, the list below stays
            // empty and replaces the old one.
            val configs = AppConfigHelper.getAppConfig(app)?.featuredCarousalConfig?.filter {
                it.linkedRoutes?.contains(route) == true && it.isEnabled
            } ?: emptyList()
            val featuredCarouselList = ArrayList<FeaturedCarousel>()
            // The one async block is awaited at once, so the configs are fetched one after
            // another, in order. Each emission with stories adds a carousel, and results that fail
            // or are empty add none.
            async {
                configs.forEach { config ->
                    contentRepo.fetchContent(config.route.orEmpty(), apiKey).collect { result ->
                        // A config that fails or returns no items is left out.
                        storiesOf(result).takeIf { it.isNotEmpty() }?.let { stories ->
                            featuredCarouselList.add(FeaturedCarousel(config, stories))
                        }
                    }
                }
            }.await()
            featureCarouselList = featuredCarouselList
        }

    private suspend fun fetchHealthShortsCarouselNews() {
        // Skipped when shorts are turned off in the config. The slug check below also returns when
        // there is no config or no slug.
        if (appConfig?.healthShortsConfig?.isEnabled == false) return

        contentRepo.fetchContent(
            appConfig?.healthShortsConfig?.slug ?: return,
            apiKey
        ).collect { result ->
            resultsState = resultsState.copy(healthShorts = result)
        }
    }

    private suspend fun fetchScoreCardSeasons(route: String) =
        coroutineScope {
            // Gathers the enabled scorecard widgets of every index config that lists this route.
            // The result is null when there is no config.
            val widgets = appConfig?.indexConfig?.filter { indexConfig -> indexConfig.routes.contains(route) }
                ?.flatMap {
                    it.commonConfig?.widgets ?: emptyList()
                }?.filter { it.enabled && it.type == SCORECARD }
            // Seasons are fetched at the same time, and awaitAll keeps them in widget order. Each
            // becomes a SeasonEntry with an empty list.
            val seasons = widgets?.map { widget ->
                async {
                    sportsRepo.getSeason(widget.path, widget.series, app.getString(R.string.scores_apikey))
                }
            }?.awaitAll()
            val seasonEntries = seasons?.map {
                SeasonEntry(it, emptyList())
            }
            contentState = contentState.copy(seasons = seasonEntries)
        }
}

/**
 * Widget type values compared against widget.type by the injection methods.
 */
private const val ADVERTISEMENT = "advertisement"
private const val SCORECARD = "scorecard"
