/*
 * Drives the video hub home screen: it turns remote hub configuration into a list of header,
 * mosaic and carousel rows, and turns user events into navigation effects and analytics calls. Two
 * collectors started at construction keep the latest hub config in configItems and start a content
 * fetch whenever onboarding is reported complete. A fetch runs one request per enabled config
 * entry in parallel, collects the results into sectionsFlow and carouselCache, then builds the UI
 * state from them. Later clicks read carouselCache, so they only see videos from the most recent
 * fetch. Access checks run first, then the onboarding check, then the fetch, each step raising the
 * next as an event.
 */
package com.sylavel.taldatia.dttv.viewmodel

import androidx.lifecycle.viewModelScope
import app.video.flattenValues
import app.video.toVideoItem
import app.videos.ui.IndexEffect
import app.videos.ui.LoadingUiState
import app.videos.ui.ViewEvent
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import bridge.RequestHandler
import bridge.delete
import bridge.query
import bridge.StreamBridge
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.common.viewmodel.EffectViewModel
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.repo.model.config.TVHubConfigItem
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import sections.CarouselItem
import sections.HeaderItem
import sections.MosaicItem
import sections.Section
import sections.SectionItem
import sections.SectionsFlow
import logging.DebugLog
import app.resources.SelriTiaConfig
import analytics.SessionTracker
import analytics.UrlBuilder
import events.CustomEvent
import pageview.PageViewEvent
import trackingdata.TrackingData
import tracking.EventType
import tracking.PageViewType
import content.ContentRepository
import network.ApiResult
import tracking.TrackingContextV2
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DTTVHomeScreenViewModel(
    private val contentRepo: ContentRepository,
    private val localConfigDataStorage: StreamBridge,
    val apiKey: String,
    private val appPreferenceManager: AppPreferenceManager,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val trackingContextV2: TrackingContextV2,
    private val resourceProvider: SelriTiaConfig,
    private val subscriptionRepository: RequestHandler
) : EffectViewModel<ViewEvent, LoadingUiState, IndexEffect>() {

    /**
     * Holds the sections of the last fetch, sorted by order; it is reset to an empty list before
     * every fetch.
     */
    private val sectionsFlow = SectionsFlow()
    /**
     * Maps a config slug to every news story of that slug as video items, not only the carousel
     * slice; it feeds "see more", click positions, the vertical player and the saved must-watch
     * ids.
     */
    private val carouselCache = HashMap<String, List<VideoItem>>()
    /**
     * Stays null until the first config arrives, so a fetch started earlier requests nothing and
     * ends with an empty screen.
     */
    private var configItems: List<TVHubConfigItem>? = null

    init {
        viewModelScope.launch {
            // Each config emission replaces configItems but does not start a fetch by itself; the
            // new entries are used by the next FetchContent.
            localConfigDataStorage.observe(FirebaseConfig::class.java).collect { config ->
                configItems = (config as FirebaseConfig?)?.tvHubConfig
            }
        }
        viewModelScope.launch {
            // Every true emission starts a full refetch, so if this flow repeats the value, the
            // content is loaded again.
            appPreferenceManager.dttvOnboardingStatusFlow.collect { isOnboarded ->
                if (isOnboarded) {
                    setEvent(ViewEvent.FetchContent.INSTANCE)
                }
            }
        }
    }

    override fun createInitialState() = LoadingUiState(false, null, emptyList<Any>())

    override fun handleEvent(event: ViewEvent) {
        processEvent(event)
    }

    fun processEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.VerifyAccess -> checkSubscription()
            is ViewEvent.CheckOnboardingStatus -> checkLoginState()
            is ViewEvent.FetchContent -> {
                viewModelScope.launch {
                    // Shows loading first while keeping the current contents until the new rows
                    // are built.
                    setState { copy(true, null, contents) }
                    // Cache and sections are cleared before fetching so that slugs dropped or
                    // failing in this round leave no stale videos or rows.
                    carouselCache.clear()
                    sectionsFlow.value = emptyList()
                    fetchStories(configItems)
                    buildSections()
                    // Must run after fetchStories, because it reads the cache that the fetch
                    // fills.
                    saveCarouselIds()
                }
            }
            is ViewEvent.SeeMoreClicked -> {
                // An unknown route gives an empty list, so navigation still happens with no
                // videos.
                val list = carouselCache[event.routeName] ?: emptyList()
                setEffect { IndexEffect.NavigateToSubIndex(list, event.sectionLabel, event.routeName) }
                trackCarouselAction(event.sectionLabel, "carousel-click")
            }
            is ViewEvent.VideoItemClicked -> {
                val item = event.videoItem
                val slug = event.slug
                // Without a given position the one-based position is derived from the cache: a
                // match at index 2 gives 3, an id not found gives -1 + 1 = 0, and a slug not in
                // the cache gives 0 + 1 = 1.
                val position = if (event.position != null) {
                    event.position
                } else {
                    val idx = carouselCache[slug]?.indexOfFirst { it.videoId == item.videoId } ?: 0
                    idx + 1
                }
                // A derived position is reported under the fixed route "dttv" rather than the
                // slug.
                val route = if (event.position == null) "dttv" else slug
                emitVideoList(item, slug)
                trackVideoClick(position, event.container, route)
            }
            is ViewEvent.CarouselSwiped -> {
                trackCarouselAction(event.carouselLabel, "carousel-swipe")
            }
            is ViewEvent.ResetUiEffect -> {
                setEffect { IndexEffect.NoEffect.INSTANCE }
            }
        }
    }

    private fun checkSubscription() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Access is granted when delete() returns true; only otherwise is query() called
                // and its result used.
                val hasAccess = if (subscriptionRepository.delete()) {
                    true
                } else {
                    subscriptionRepository.query()
                }
                // Tracking, events and effects are sent back on the main dispatcher after the IO
                // work.
                withContext(Dispatchers.Main) {
                    if (hasAccess) {
                        trackIndexPageView()
                        setEvent(ViewEvent.CheckOnboardingStatus.INSTANCE)
                    } else {
                        trackBreachPageView()
                        setEffect { IndexEffect.UserHasNotAccess.INSTANCE }
                    }
                }
            }
        }
    }

    private fun checkLoginState() {
        // Reads the stored onboarding status directly, unlike the init collector, which reacts to
        // changes.
        if (!appPreferenceManager.getDttvOnboardingStatus()) {
            setEffect { IndexEffect.ShowOnboarding.INSTANCE }
        } else {
            setEvent(ViewEvent.FetchContent.INSTANCE)
        }
    }

    private suspend fun fetchStories(items: List<TVHubConfigItem>?) {
        coroutineScope {
            val sectionList = ArrayList<Section>()
            // Only entries with a non-blank slug and isEnabled set are fetched; each gets its own
            // async so all requests run at the same time.
            items?.filter { !it.slug.isNullOrBlank() && it.isEnabled }?.map { item ->
                async {
                    contentRepo.fetchContent(item.slug!!, apiKey).collect { result ->
                        if (result is ApiResult.Success) {
                            // Results are split by position before filtering to NewsStory: with
                            // mosaicCount 3, carouselItemCount 5 and 10 results, the mosaic gets
                            // results 0 to 2 and the carousel results 3 to 7, so either slice can
                            // be shorter after filtering.
                            val newsStories = (result.data as TcogResponse?)?.results
                            val mosaicStories = newsStories?.take(item.mosaicCount)?.filterNewsStories()
                            val carouselStories = if (item.carouselEnabled) {
                                newsStories?.drop(item.mosaicCount)?.take(item.carouselItemCount)?.filterNewsStories()
                            } else null

                            // One section is added for each successful emission of the flow;
                            // failures add no section and are only logged.
                            sectionList.add(Section(item.title, item.slug, mosaicStories, carouselStories, item.order, item.mosaicColumnCount))
                            DebugLog.log("Data fetched")

                            val videos = newsStories?.filterNewsStories()?.map { it.toVideoItem() } ?: emptyList()
                            // Slugs with no news stories get no cache entry, so later lookups for
                            // them fall back to their defaults.
                            if (videos.isNotEmpty()) {
                                carouselCache[item.slug!!] = videos
                            }
                        } else {
                            DebugLog.log("Data fetching failed")
                        }
                    }
                }
            }?.awaitAll()

            // Sections arrive in completion order, so sorting by the config order restores the
            // configured layout.
            if (sectionList.size > 1) {
                sectionList.sortBy { it.order }
            }

            sectionsFlow.value = sectionList
        }
    }

    private fun buildSections() {
        // Keyed by section order, so two sections with the same order leave only the later one.
        val finalSections = mutableMapOf<Int, MutableList<Any>>()
        val value = sectionsFlow.value
        // When no section was fetched, loading ends with an empty list.
        if (value.isNullOrEmpty()) {
            setState { copy(false, null, emptyList<Any>()) }
        } else {
            // Each section becomes a header, then its mosaic rows, then at most one carousel.
            value.forEach { section ->
                val items = mutableListOf<Any>()

                items.add(HeaderItem(title = section.title ?: "", route = section.slug ?: ""))

                val mosaicSection = buildMosaicSections(
                    mosaicList = section.mosaicList,
                    numberOfColumn = section.mosaicColumnCount,
                    route = section.slug ?: ""
                )
                items.addAll(mosaicSection)
                val carouselSection = buildCarouselSection(
                    carouselList = section.carouselList,
                    titleOfCarousel = section.title ?: "",
                    route = section.slug ?: ""
                )
                carouselSection?.let { items.add(it) }

                finalSections[section.order] = items

                // State is rebuilt after every section, so loading ends after the first one and
                // later sections are added on top; only SectionItem values reach the UI.
                val list = finalSections.flattenValues().filterIsInstance<SectionItem>()
                setState { copy(false, null, list) }
            }
        }
    }

    private fun buildMosaicSections(
        mosaicList: List<NewsStory>?,
        numberOfColumn: Int,
        route: String
    ): List<MosaicItem> {
        if (mosaicList.isNullOrEmpty()) return emptyList()
        val mosaicSections = mutableListOf<MosaicItem>()
        // chunked needs a column count above zero and throws otherwise; 7 stories with 3 columns
        // give rows of 3, 3 and 1.
        val groupsOfThree = mosaicList.chunked(numberOfColumn)
        groupsOfThree.forEach { group ->
            val threeItems = group.map { it.toVideoItem() }
            mosaicSections.add(
                MosaicItem(
                    items = threeItems,
                    columnCount = numberOfColumn,
                    route = route
                )
            )
        }
        return mosaicSections
    }

    private fun buildCarouselSection(
        carouselList: List<NewsStory>?,
        titleOfCarousel: String,
        route: String
    ): SectionItem? {
        // A missing or empty carousel slice yields no row instead of an empty carousel.
        return if (carouselList.isNullOrEmpty()) null
        else {
            val carouselItems = carouselList.map { it.toVideoItem() } // Use extension conversion
            CarouselItem(
                items = carouselItems,
                title = titleOfCarousel,
                route = route
            )
        }
    }

    private fun emitVideoList(item: VideoItem, slug: String) {
        val list = carouselCache[slug]
        // The start index is found in the same list that the player gets, with blank ids removed,
        // using equals on VideoItem; an item not found starts the player at 0.
        val startIndex = list?.filter { !it.videoId.isNullOrBlank() }?.indexOf(item)?.takeIf { it != -1 } ?: 0

        // When the slug has no cache entry nothing is emitted, so the click does not navigate.
        list?.filter { !it.videoId.isNullOrBlank() }?.map { videoItem: VideoItem ->
            VerticalVideo(
                videoId = videoItem.videoId ?: "",
                headline = videoItem.headline ?: "",
                capiId = videoItem.capiId ?: "",
                standFirst = videoItem.standFirst ?: "",
                link = videoItem.link ?: "",
                originalSource = videoItem.originalSource ?: "",
                creditedSource = videoItem.creditedSource ?: "",
                contentType = videoItem.contentType ?: "",
                mediaFormat = videoItem.mediaFormat ?: "",
                contentKeyword = videoItem.contentKeyword ?: "",
                durationLength = videoItem.durationLength ?: "",
                accessType = videoItem.accessType ?: "",
                commentsMetaData = videoItem.commentsMetaData,
                route = videoItem.route ?: "",
                aspectRatio = videoItem.aspectRatio ?: "",
            )
        }?.let { verticalVideos ->
            val videoArgument = VideoArguments(
                videoIndex = startIndex,
                videoList = verticalVideos,
                false
            )

            // The arguments are turned into JSON and then encoded, so they can travel as one
            // string in the navigation effect.
            val jsonString = JsonConverter.gson.toJson(videoArgument)
            val encodeString = stringEncoderDecoder.encode(jsonString)
            setEffect { IndexEffect.NavigateToVerticalVideoPage(encodeString) }
        }
    }

    private fun saveCarouselIds() {
        // Stores up to the first 7 non-null video ids of that single fixed slug; if it was not
        // fetched an empty list is stored, replacing the previous ids.
        val carouselIds =
            carouselCache["dttv/carousel-1"]?.take(7)?.mapNotNull { it.videoId } ?: emptyList()
        appPreferenceManager.setDttvMustWatchVideos(carouselIds)
    }

    private fun List<Content>.filterNewsStories(): List<NewsStory> {
        // Drops every Content that is not a NewsStory, keeping the order.
        return this.filterIsInstance<NewsStory>()
    }

    /**
     * Page view sent when access is denied, under the "breach_screen" page of the dttv section.
     */
    private fun trackBreachPageView() {
        val baseUrl = resourceProvider.getBaseUrl()
        val trackUrl = UrlBuilder.buildUrl(baseUrl, "dttv", "breach_screen")
        val event = TrackingData(
            sessionId = SessionTracker.id(),
            url = trackUrl,
            canonicalUrl = trackUrl,
            eventType = EventType.BREACH_PAGE_VIEW.value,
            pageViewType = PageViewType.MOBILE_PAGE_VIEW.value,
            pageName = "breach_screen",
            section = "dttv"
        )

        trackingContextV2.trackPageView(PageViewEvent(event))
    }

    /**
     * Page view sent when access is granted, before the onboarding check.
     */
    private fun trackIndexPageView() {
        val baseUrl = resourceProvider.getBaseUrl()
        val trackUrl = UrlBuilder.buildUrl(baseUrl, "dttv", "index")
        val type = PageViewType.MOBILE_PAGE_VIEW.value
        val eventType = EventType.CUSTOM_PAGE_VIEW.value
        val pageName = "index"
        val event = TrackingData(
            sessionId = SessionTracker.id(),
            url = trackUrl,
            canonicalUrl = trackUrl,
            eventType = eventType,
            pageViewType = type,
            pageName = pageName,
            section = "dttv".lowercase(Locale.ROOT)
        )

        trackingContextV2.trackPageView(PageViewEvent(event))
    }

    private fun trackVideoClick(position: Int, container: String, slug: String) {
        val baseUrl = resourceProvider.getBaseUrl()
        // The pipe-separated string with base URL, container, position and route is used as label,
        // URL and canonical URL alike.
        val action = "$baseUrl|dttv|$container|$position|${slug}|video|dttv home"
        val sessionId = SessionTracker.id()

        val event = TrackingData(
            sessionId = sessionId,
            label = action,
            eventName = "featureclick",
            pageViewType = PageViewType.MOBILE_CUSTOM_EVENT.value,
            pageName = "index",
            section = "dttv",
            clickType = "other",
            canonicalUrl = action,
            url = action
        )

        trackingContextV2.track(CustomEvent(event))
    }

    private fun trackCarouselAction(title: String, action: String) {
        // The carousel is matched to its config entry by title; with no match, or before any
        // config has arrived, nothing is tracked.
        val item = configItems?.find { it.title == title }
        if (item != null) {
            val baseUrl = resourceProvider.getBaseUrl()
            // The entry's config order stands in the position field of the label.
            val actionString = "$baseUrl|dttv|$action|${item.order}|$title|video|dttv home"
            val sessionId = SessionTracker.id()

            val event = TrackingData(
                sessionId = sessionId,
                label = actionString,
                eventName = "featureclick",
                pageViewType = PageViewType.MOBILE_CUSTOM_EVENT.value,
                pageName = "index",
                section = "dttv",
                clickType = "other",
                canonicalUrl = actionString,
                url = actionString
            )

            trackingContextV2.track(CustomEvent(event))
        }
    }

}
