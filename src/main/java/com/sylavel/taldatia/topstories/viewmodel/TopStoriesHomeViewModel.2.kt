package com.sylavel.taldatia.topstories.viewmodel

import androidx.compose.ui.unit.dp
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.repo.model.config.Widget
import app.feed.blocks.FeedBlock
import app.home.FeaturedCarouselNews
import app.home.HomeCoreData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mappers.toMrecWidget

class TopStoriesHomeViewModel : BaseViewModel() {

    var firebaseConfig: FirebaseConfig? = null
    lateinit var homeCoreData: HomeCoreData
    private val isTablet: StateFlow<Boolean>

    private var eolBannerMessage: String? = null

    private val _commentCounts = MutableStateFlow<Map<String, Int>>(emptyMap())

    fun buildSuccessState(route: String) {
        val newsBlocks = getNewsByCategory(route)

        val feedBlocks: MutableList<FeedBlock> = mutableListOf()

        injectAuthorBlock(feedBlocks)

        if (route == "home") {
            eolBannerMessage?.let { feedBlocks.add(FeedBlock.EOLBannerBlock(it)) }
            // On home, the weather block appears on tablets, or on phones when defcon is
            // unavailable.
            if (isTablet.value || !isDefconAvailable()) {
                getWeatherToday()?.let { today ->
                    feedBlocks.add(FeedBlock.WeatherBlock(today))
                    feedBlocks.add(FeedBlock.VerticalSpacer(12.dp))

                }
            }
        }

        // News blocks are added only when today's weather is available; with no weather the feed
        // gets none.
        getWeatherToday()?.let { today ->
            addNewsBlocks(
                newsBlocks,
                feedBlocks,
                isTablet.value,
                today,
            )
        }

        addHomeCarouselsIfHome(route, feedBlocks)

        injectWidgets(feedBlocks, route)

        injectFeaturedCarousel(
            feedBlocks,
            homeCoreData.firebaseConfigureFeaturedCarousalNews,
            route
        )

        injectHealthSectionCarousel(
            feedBlocks,
            homeCoreData.healthCarouselNews,
            route
        )

        setState { copy(route = route, feedBlocks = feedBlocks) }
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
            // Only enabled common widgets are added.
            firebaseConfig?.commonIndexConfig?.widgets
                ?.filter { widget -> widget.enabled }
                ?.forEach { widget -> add(widget to route) }
        }

        // The tablet home uses only its own list; other cases use News SDK widgets, plus enabled
        // MRECs on home, paired with a null route.
        if (isTablet.value && route == "home") {
            // Tablet widget list
            firebaseConfig?.homeConfig?.tablet?.widgets
                ?.filter { widget -> widget.enabled }
                ?.forEach { widget -> add(widget to route) }

        } else {


            // News SDK widget lists whose slugs include the route
            firebaseConfig?.newsSdk?.widgets.orEmpty().filter { widget ->
                val slugs = widget.slugs
                slugs != null && slugs.contains(route)
            }.flatMap { widget -> widget.items.orEmpty() }.forEach { widget ->
                add(widget to route)
            }

            if (route == "home") {
                // MREC widgets, home route only
                firebaseConfig?.mrecAdvertisement?.filter { mrec -> mrec.is_enabled }
                    ?.map { mrec -> toMrecWidget(mrec) to null }
                    ?.let { mrecs -> addAll(mrecs) }
            }
        }
    }

    suspend fun fetchAppConfigCarousalNews() {
        // Suspends until the carousel load has finished.
        coroutineScope {
            firebaseConfig?.carouselSections?.let { sections ->
                launch { loadCarouselSections(sections, this@TopStoriesHomeViewModel) }
            }
        }
    }

    suspend fun fetchAppConfigFeaturedCarousalNews(route: String): Job {

        // coroutineScope waits for the launched load, so the returned Job has already completed
        // when the caller gets it.
        return coroutineScope {
            val firebaseConfigureFeaturedCarousalNews =
                firebaseConfig?.featuredCarouselConfig?.filter { config ->
                    config.linkedRoutes?.contains(route) == true && config.isEnabled
                } ?: emptyList()

            val firebaseConfigureFeaturedCarousalNewsList = mutableListOf<FeaturedCarouselNews>()


                launch {
                    loadFeaturedCarousel(
                        firebaseConfigureFeaturedCarousalNews,
                        firebaseConfigureFeaturedCarousalNewsList,
                        this@TopStoriesHomeViewModel
                    )
                }

        }
    }


    suspend fun fetchCommentsCount(route: String) {
        val commentResources = withContext(Dispatchers.Default) {
            // A route with no top stories contributes nothing.
            val topNews = homeCoreData.topNews.getOrDefault(route, emptyList())
            val additionalNews = topNews + homeCoreData.dTTVCarousalNews +
                homeCoreData.firebaseConfigureCarousalNews.flatMap { it.news }.filterIsInstance<NewsStory>()
            additionalNews
                .filter { news -> news.isCommentsAllowed }
                .associateBy { news -> news.id }
        }

        if (commentResources.isEmpty()) {
            // With no commentable stories the feed is rebuilt without a network call.
            return buildSuccessState(route)
        }

        val resources = commentResources.values.map { news -> news.id to news.link }

        val responses = withContext(Dispatchers.IO) {
            fetchCommentResponses(this@TopStoriesHomeViewModel, resources)
        }
        val commentCounts = mutableMapOf<String, Int>()
        responses.forEach { response ->
            commentResources[response.id]?.commentsCount = response.commentCount
            commentCounts[response.id] = response.commentCount
        }
        // Merges into earlier counts: a fresh count replaces an id's old one, and ids absent from
        // this batch keep theirs.
        _commentCounts.update { it + commentCounts }
        buildSuccessState(route)
    }
}
