package com.sylavel.taldatia.topstories.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.viewModelScope
import carousel.CarouselItem
import com.sylavel.api.config.model.Section
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.common.util.AppConstants
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.repo.model.config.Widget
import com.sylavel.taldatia.repo.model.config.WidgetType
import com.sylavel.torvitec.interfaces.FapiRepo
import featured.toCarouselStories
import app.feed.blocks.FeedBlock
import fetchmode.FetchMode
import app.home.ContentEvent
import app.home.FeaturedCarouselNews
import app.home.HealthContent
import app.home.HomeCoreData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import newscategory.MobileNewsCategoryBuilder
import newscategory.TabletNewsCategoryBuilder
import weather.WeatherSharedPreferences

class TopStoriesHomeViewModel(
    private val weatherSharedPreferences: WeatherSharedPreferences,
    private val app: Application,
    private val preferenceManager: AppPreferenceManager,
    private val fapiRepo: FapiRepo
) : BaseViewModel() {
    private var homeCoreData = HomeCoreData()

    private lateinit var mobileNewsCategoryBuilder: MobileNewsCategoryBuilder
    private lateinit var tabletNewsCategoryBuilder: TabletNewsCategoryBuilder

    private val isTablet: StateFlow<Boolean> = MutableStateFlow(false)
    private val section: StateFlow<Section> = MutableStateFlow(HOME_SECTION)
    private val _fetchMode = MutableStateFlow(FetchMode.BY_SECTION)
    private val _recipeNewTagStatus = MutableStateFlow<String?>(null)

    private var firebaseConfig: FirebaseConfig? = null

    private fun getNewsByCategory(category: String): List<ContentEvent> {
        // A category with no stories or layouts yields empty lists. Both builders must be
        // initialised before this is called.
        val stories = homeCoreData.topNews.getOrDefault(category, emptyList()).toMutableList()
        return if (isTablet.value) tabletNewsCategoryBuilder.build(
            newsStories = stories,
            layouts = homeCoreData.layouts.getOrDefault(category, emptyList()),
            category = category
        )
        else mobileNewsCategoryBuilder.build(
            newsStories = stories,
            layouts = homeCoreData.layouts.getOrDefault(category, emptyList()),
            category = category
        )
    }

    private fun isDefconAvailable(): Boolean {
        // Returns false when there is no config or no defcon collection ids.
        val defconTopics = firebaseConfig?.defconCollectionIds?.map { it.collectionId }?.toSet() ?: return false
        return homeCoreData.topNews.values.flatten().any { defconTopics.contains(it.collectionId) }
    }

    private fun getRecipeNewTagStatus() {
        // A zero or negative timestamp leaves the tag status null.
        if (preferenceManager.timeForLabelNew > 0L) {
            _recipeNewTagStatus.value = k10.f_2.j(k10.e_2.a.d(preferenceManager.timeForLabelNew))
        }
    }

    private suspend fun observeWeatherChanges() {
        // Suspends for as long as the flow emits. Blank payloads do not trigger a refresh.
        weatherSharedPreferences.weatherUpdates().collect { weatherJson ->
            if (weatherJson.isNotBlank()) fetchWeather { refreshWeatherBlock() }
        }
    }

    private fun injectFeaturedCarousel(
        contents: MutableList<FeedBlock>,
        news: List<FeaturedCarouselNews>,
        route: String
    ) {
        val contentBlocks = contents.filterIsInstance<FeedBlock.ContentBlock>()
        // The filter already requires a config, so carousels reach the else branch below only when
        // their position is null. Carousels with no stories are skipped.
        news.filter { it.config != null && it.config.linkedRoutes?.contains(route) == true && it.config.isEnabled }
            .forEach { carouselNews ->
                carouselNews.news.takeIf { it.isNotEmpty() } ?: return@forEach
                val position = carouselNews.config?.position
                if (carouselNews.config != null && position != null) {
                    val injectPosition = position
                    // Positions are 1-based and a negative one disables the carousel. Position 3
                    // becomes index 2; a position at or past the list size appends the carousel
                    // instead.
                    if (injectPosition > -1) {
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
                    // With no position, the carousel goes to the end of the feed.
                    contents.add(
                        FeedBlock.FeaturedCarousalUIModel(
                            carouselNews.news.toCarouselStories(),
                            carouselNews.config?.route
                        )
                    )
                }
            }
    }

    private fun injectHealthSectionCarousel(
        contents: MutableList<FeedBlock>,
        news: List<HealthContent>,
        route: String,
    ) {
        if (route != "health") return
        // The carousel is loaded in a coroutine, so the list is changed after this function has
        // returned.
        viewModelScope.launch { loadHealthSectionCarousel(news, contents) }
    }

    private fun injectWidgets(contents: MutableList<FeedBlock>, route: String) {
        var widgetsInjections = 0
        // Taken before any insertion, so each widget is placed next to its story block rather than
        // at a raw index that earlier insertions would have shifted.
        val contentRange = contents.filterIsInstance<FeedBlock.ContentBlock>()
        // Widgets are inserted in ascending position order so that widgets targeting the same
        // story keep their configured order.
        collectWidgetsForRoute(route)
            .sortedWith { o1, o2 ->
                compareValues(
                    o1.first.getPosition(isTablet = isTablet().value),
                    o2.first.getPosition(isTablet = isTablet().value)
                )
            }.forEach { widgetAssociation ->
                val widget = widgetAssociation.first
                val sectionSlug = widgetAssociation.second

                val injectPosition = resolveInjectionPosition(
                    contents, contentRange, injectionStoryIndex(widget, isTablet.value, route)
                )

                when (WidgetType.fromString(widget.type)) {
                    WidgetType.ADVERTISEMENT -> {
                        // On the phone home page, each advert already added pulls the next one
                        // back by one slot, never below 0. For example, the third advert resolving
                        // to index 10 after two adverts goes in at 8.
                        val injectPosition = if (!isTablet.value && route == "home" && widgetsInjections > 0) {
                            (injectPosition - widgetsInjections).coerceAtLeast(
                                0
                            )
                        } else {
                            injectPosition
                        }
                        contents.add(injectPosition, FeedBlock.EmptyBlock)
                        widgetsInjections++
                    }

                    WidgetType.IMAGE, WidgetType.IMAGE_PHONE -> {
                        contents.add(injectPosition, FeedBlock.ImageWidget(widget))
                    }

                    WidgetType.WEBVIEW, WidgetType.WEBVIEW_PHONE -> {
                        contents.add(injectPosition, FeedBlock.WebViewWidget(widget))
                    }
                    WidgetType.SCORE_CARD -> injectAsScoreCard(contents, widget, injectPosition, route)
                    WidgetType.SCORE_CARD_TEST_MATCH -> {
                        injectAsCricketScoreCard(contents, widget, injectPosition, route)
                    }
                    WidgetType.TEAMS_CAROUSEL -> {
                        if (sectionSlug != null) {
                            injectAsTeamsCarousal(contents, injectPosition, sectionSlug)
                        }
                    }
                    WidgetType.UNKNOWN -> {
                        ac0.a_2.a.a("Unknown widget type: ${widget.type}")
                    }
                    else -> {}
                }
            }
    }

    private fun injectAsTeamsCarousal(
        contents: MutableList<FeedBlock>,
        injectPosition: Int,
        route: String
    ) {
        val config =
            firebaseConfig?.teamCarouselConfig?.find { it.linkedRoutes?.contains(route) == true }
                ?: return
        val section = preferenceManager.teams?.sports?.find { it.slug == config.teamRoute }
            ?: return
        val teamModels =
            section.subSections?.map { model ->
                CarouselItem(
                    image = model.image ?: "",
                    route = model.slug,
                    title = model.title
                )
            }
        // Nothing is added when there is no carousel config for the route, no matching sport, or
        // no subsections. The index is clamped so an out-of-range position cannot throw.
        if (!teamModels.isNullOrEmpty()) {
            contents.add(
                injectPosition.coerceIn(0, contents.size),
                FeedBlock.TeamsCarousalUIModel(teamModels)
            )
        }
    }

    private fun injectAuthorBlock(contents: MutableList<FeedBlock>) {
        // The author block is appended at the end only when fetching by author.
        if (_fetchMode.value == FetchMode.BY_AUTHOR_ID_AND_DOMAIN) {
            getAuthorData()?.let { authorData ->
                contents.add(element = FeedBlock.AuthorInfoBlock(authorData))
            }
        }
    }

    private fun resolveInjectionPosition(
        contents: List<FeedBlock>,
        contentBlocks: List<FeedBlock.ContentBlock>,
        storyIndex: Int
    ): Int {
        val contentBlock = contentBlocks.getOrNull(storyIndex)
        // A story index outside the block list puts the widget at the end of the feed.
        return contentBlock?.let { contents.indexOf(contentBlock) } ?: contents.size
    }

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
        val positionDelta =
            widget.getPosition(isTablet = isTablet)
        // Position 3 gives story index 2. On the phone home page with a defcon story present, 3
        // stays 3. Zero or negative positions pass through, and resolveInjectionPosition then
        // places them at the end.
        return if ((isTablet || route != "home" || !isDefconAvailable()) && positionDelta > 0) {
            positionDelta - 1
        } else {
            positionDelta
        }
    }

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
            // When the model cannot be built, the return exits the whole function and nothing is
            // added.
            contents.add(
                injectPosition,
                it.toScoreCardWithHeaderUIModel(app, route) ?: return
            )
        }
    }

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
            // When the model cannot be built, the return exits the whole function and nothing is
            // added.
            contents.add(
                index = injectPosition,
                element = it.toCricketScoreCardWithHeaderUIModel(app, route)
                    ?: return
            )
        }
    }

    private fun getTrendingRecipeCarouselDataByIds(
        recipeIds: String,
        route: String = "home",
    ) {
        viewModelScope.launch {
            // Every emission of the flow calls onTrendingRecipesLoaded again.
            fapiRepo.fetchRecipeByIds(recipeIds).collect { recipes ->
                onTrendingRecipesLoaded(recipes, route)
            }
        }
    }

    companion object {
        val HOME_SECTION: Section = AppConstants.HOME_SECTION
    }
}
