/*
 * Loads the video sections of a hub screen and turns them into display rows, navigation effects
 * and analytics events. fetchNews sets isLoading, then loadConfigs fetches every enabled config
 * item at the same time, storing Section objects in newsData and each section's full video list in
 * carouselItems under its slug. updateSections then builds title, mosaic and carousel rows into
 * videoSections, and saveVideoIds stores ids taken from one slug. openCarouselIndex,
 * openVerticalVideo, logMosaicVideoClick and saveVideoIds all read carouselItems, so they find
 * nothing until a fetch has finished. Navigation requests go through setEffect into a channel that
 * the UI collects as effect.
 */
package com.sylavel.handset.videohub.viewmodels

import android.app.Application
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.config.AppConfig
import com.sylavel.taldatia.repo.model.config.TVHubConfigItem
import com.sylavel.handset.ui.states.DisplayItem
import com.sylavel.handset.ui.states.NavigationEffect
import com.sylavel.handset.ui.states.TVHubCarouselUiModel
import com.sylavel.handset.ui.states.TVHubMosaicUiModel
import com.sylavel.handset.ui.states.TVHubSectionTitleUiModel
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.handset.ui.states.VideoSectionUIModel
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import stories.toNewsStories
import sections.Section
import sections.SectionsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ApiResult
import contentapi.ContentFetcher
import analytics.AnalyticsMapper
import app.video.flattenValues
import app.video.toVideoItem
import tracking.TrackingContextV2
import ac0.a_2 as a

class WatchScreenViewModel(
    val app: Application,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val trackingContextV2: TrackingContextV2
) : ViewModel() {
    /**
     * Holds the sorted sections from the latest loadConfigs run, and updateSections reads its
     * value.
     */
    private val newsData: SectionsFlow = SectionsFlow()

    /**
     * Only ever changed through update with copy, so fields that a step does not set keep their
     * values.
     */
    private val sectionsState: MutableStateFlow<VideoSectionUIModel> =
        MutableStateFlow(VideoSectionUIModel())
    val videoSections: StateFlow<VideoSectionUIModel> = sectionsState.asStateFlow()

    /**
     * A Channel() built with no arguments is a rendezvous channel, so send suspends until the UI
     * receives. This is why setEffect sends from a launched coroutine. With receiveAsFlow, each
     * effect reaches only one collector.
     */
    private val effectChannel = Channel<NavigationEffect>()
    val effect = effectChannel.receiveAsFlow()

    /**
     * Read once, when the object is built. When it is null, fetchNews loads no sections and the
     * handlers that look up tvHubConfig emit nothing.
     */
    val config: AppConfig? = ConfigRegistry.getInstance(app).getConfig(AppConfig::class.java) as? AppConfig

    /**
     * Keyed by config slug, and each value holds all fetched results of that section, not only the
     * mosaic and carousel slices. Entries are added or overwritten but never removed, so a later
     * empty fetch leaves the old list in place.
     */
    private val carouselItems = HashMap<String?, List<VideoItem>>()

    /**
     * Fixed segment appended to every analytics string, as is pageLabel below.
     */
    private val contentType = "video"



    private val pageLabel = "dttv home"





    /**
     * Builds a carousel row from the given stories, or returns null when there are none.
     */
    private fun buildCarousel(
        carouselList: List<NewsStory>?,
        titleOfCarousel: String,
        route: String

    ): DisplayItem? {
        // isNullOrEmpty smart-casts carouselList to non-null, so map runs on a real list.
        return if (carouselList.isNullOrEmpty()) null else TVHubCarouselUiModel(
            carouselList = carouselList.map { it.toVideoItem() },
            titleOfCarousel = titleOfCarousel,
            routeOfCarousel = route
        )
    }

    /**
     * Splits the stories into mosaic rows of [numberOfColumn] items each.
     */
    private fun buildMosaics(
        mosaicList: List<NewsStory>?,
        numberOfColumn: Int,
        route: String
    ): List<DisplayItem> {
        return if (mosaicList.isNullOrEmpty()) emptyList() else buildList<DisplayItem> {
            // chunked leaves a shorter last row: 7 stories with 3 columns give rows of 3, 3 and 1.
            // A column count below 1 makes chunked throw.
            mosaicList.chunked(numberOfColumn).forEach { items ->
                val res = TVHubMosaicUiModel(
                    videoItems = items.map { it.toVideoItem() },
                    numberOfColumn = numberOfColumn, route = route
                )
                add(res)
            }
        }
    }


    /**
     * Builds the display items of the fetched sections and publishes them to the UI state
     */
    private fun updateSections() {
        // Keyed by section order, so when two sections share an order the later one replaces the
        // earlier one's rows.
        val sectionsBiMap = mutableMapOf<Int, MutableList<DisplayItem>>()
        newsData.value.let {
            // With no sections the rows are cleared and isLoading is reset.
            if (!it.isNullOrEmpty()) {
                // Each section contributes a title row, then its mosaic rows, then an optional
                // carousel row.
                it.forEach { section ->
                    val items = mutableListOf<DisplayItem>()
                    items.add(
                        TVHubSectionTitleUiModel(
                            title = section.title ?: "",
                            slug = section.slug ?: ""
                        )
                    )
                    items.addAll(
                        buildMosaics(
                            section.mosaicList,
                            section.mosaicColumnCount, section.slug ?: ""
                        )
                    )
                    // The carousel route is the slug, the same key under which loadConfigs stored
                    // the section's videos, so openCarouselIndex can find them by route.
                    buildCarousel(section.carouselList, section.title ?: "", section.slug ?: "")?.let { items.add(it) }
                    sectionsBiMap.put(section.order, items)
                }
            }
            // Runs even when there are no sections, so loading ends with an empty row list rather
            // than staying true.
            sectionsState.update {
                it.copy(
                    isLoading = false,
                    displayItems = sectionsBiMap.flattenValues().filterIsInstance<DisplayItem>()
                )
            }
        }
    }


    /**
     * This will run the job to load individual sections and consolidate them into
     * a variable
     */
    private suspend fun loadConfigs(configs: List<TVHubConfigItem>?) {
        // The collect lambdas run in the caller's coroutine context, which under viewModelScope is
        // the main dispatcher, so the appends from concurrent fetches do not run in parallel.
        val newsList = mutableListOf<Section>()

        // coroutineScope returns only after every child finishes. If one fetch throws, the others
        // are cancelled and the exception leaves fetchNews's coroutine, so updateSections never
        // runs and isLoading stays true.
        coroutineScope {
            // Items with a blank slug or isEnabled false are skipped. A null config list fetches
            // nothing, and newsData becomes an empty list.
            configs?.
                filter { !it.slug.isNullOrBlank() && it.isEnabled }
                ?.map { carousel ->
                    a.a.a("Data fetching: ${carousel.slug}")
                    // One async per item, so fetches overlap and finish in any order; the sort
                    // further down restores config order.
                    async {
                        // Fetches the section, adds it to newsList and keeps its videos in carouselItems
                        ContentFetcher.fetchContent(app, carousel.slug!!)
                            .collect { result ->
                                if (result is ApiResult.Success) {
                                    // Example: with mosaicCount 4, carouselItemCount 6 and 12
                                    // results, the mosaic gets results 0–3 and the carousel gets
                                    // results 4–9. Results 10–11 appear in no row but still go
                                    // into carouselItems.
                                    val section = Section(
                                        carousel.title, carousel.slug,
                                        mosaicList = result.data?.results?.take(carousel.mosaicCount)
                                            ?.toNewsStories(),
                                        carouselList =
                                        if (carousel.carouselEnabled)
                                            result.data?.results?.drop(carousel.mosaicCount)
                                                ?.take(carousel.carouselItemCount)?.toNewsStories() else null,
                                        carousel.order,
                                        carousel.mosaicColumnCount
                                    )
                                    // Every Success the flow emits adds a Section, so a flow that
                                    // emits twice adds that section twice.
                                    newsList.add(section)
                                    a.a.a("Data fetched")

                                    val videoItems =
                                        result.data?.results?.toNewsStories()
                                            ?.map {
                                                it.toVideoItem()
                                            }
                                            ?: emptyList()
                                    // An empty result keeps any earlier entry for this slug.
                                    if (videoItems.isNotEmpty()) carouselItems[carousel.slug] = videoItems
                                } else {
                                    // A non-success result adds no Section, so that section is
                                    // simply absent from the screen.
                                    a.a.a("Data fetching failed")
                                }
                            }
                    }
                }?.awaitAll()
        }
        // sortWith is stable, so sections with equal order keep the order in which their fetches
        // completed.
        if (newsList.size > 1)
            newsList.sortWith(compareBy { it.order })
        newsData.value = newsList
    }



    fun fetchNews() {
        a.a.a("fetch News: ${config?.tvHubConfig}")

        // Set before the launch so the UI shows loading at once.
        sectionsState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            // The single async is awaited straight away, so this behaves like calling loadConfigs
            // directly before the next steps.
            val jobs = listOf(async { loadConfigs(config?.tvHubConfig) })
            jobs.awaitAll()
            // Both steps read what loadConfigs wrote, so they must come after it has completed.
            updateSections()
            saveVideoIds()
        }
    }

    /**
     * An unknown route still navigates, with an empty list.
     */
    fun openCarouselIndex(carouselRoute: String, screenLabel: String) {
        val carousel = carouselItems[carouselRoute] ?: emptyList()
        setEffect {
            NavigationEffect.NavigateToVideoIndexPage(
                carouselRoute = carouselRoute,
                screenLabel = screenLabel,
                list = carousel
            )
        }
        logCarouselClick(screenLabel)
    }

    fun openVerticalVideo(selectedVideoItem: VideoItem, slug: String) {
        // The index is taken in the same filtered list that is encoded below, so it points at the
        // right video. Example: for [A with no id, B, C], choosing C gives the filtered list [B,
        // C] and position 1. When the item is not found, indexOf returns -1 and the position
        // becomes 0.
        val position = carouselItems[slug]?.filter { !it.videoId.isNullOrBlank() }?.indexOf(selectedVideoItem)?.let { if (it != -1) it else 0 } ?: 0
        // Null when the slug has no entry, and then no navigation happens. Null fields become
        // empty strings, while commentsMetaData is passed through unchanged.
        val encryptedString = carouselItems[slug]?.filter { !it.videoId.isNullOrBlank() }?.map { videoItem ->
            videoItem.let {
                VerticalVideo(
                    videoId = it.videoId ?: "",
                    headline = it.headline ?: "",
                    capiId = it.capiId?: "",
                    standFirst = it.standFirst?: "",
                    link = it.link?: "",
                    originalSource = it.originalSource?: "",
                    creditedSource = it.creditedSource?: "",
                    contentType = it.contentType?: "",
                    mediaFormat = it.mediaFormat?: "",
                    contentKeyword = it.contentKeyword?: "",
                    durationLength = it.durationLength?: "",
                    accessType = it.accessType?: "",
                    commentsMetaData = it.commentsMetaData,
                    route = it.route?: "",
                    aspectRatio = it.aspectRatio?: ""
                )
            }
        }?.let { videoFullList ->
            val jsonItem = JsonConverter.mapper().toJson(
                VideoArguments(
                    position, videoFullList, false
                )
            )
            // The JSON of position, list and false is encoded here, and the result is the
            // navigation argument.
            stringEncoderDecoder.encode(jsonItem)
        }

        // If the entry exists but every item lacks an id, this still navigates, with an empty list
        // and position 0.
        encryptedString?.let { encryptedString ->
            setEffect {
                NavigationEffect.NavigateToVerticalVideoPage(
                    encodeArg = encryptedString
                )
            }
        }

    }



    /**
     * The builder runs only while the channel accepts sends. Launching means the caller never
     * waits for the UI to receive.
     */
    fun setEffect(builder: () -> NavigationEffect) {
        if (!effectChannel.isClosedForSend) {
            val effectValue = builder()
            viewModelScope.launch { effectChannel.send(effectValue) }
        }
    }

    /**
     * clickedItem is zero-based and is written one-based, so 0 becomes "|1|".
     */
    fun logCarouselTileClick(clickedItem: Int, carouselLabel: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val pageTitle = app.getString(R.string.analytics_page_name_prefix)
            val pageCategory = app.getString(R.string.analytics_dttv_page_name_prefix)
            val event = AnalyticsMapper.SavedArticleEvent.CAROUSEL_CLICK.value
            val dttvName = pageCategory
            // Segment layout: prefix|category|event|position|label|contentType|pageLabel.
            val pageUri = "$pageTitle" +
                    "|" + pageCategory +
                    "|" + event +
                    "|" + (clickedItem + 1) +
                    "|" + carouselLabel +
                    "|" + contentType +
                    "|" + pageLabel
            // fromHtml turns entities and tags into plain text for the message, while the raw
            // pageUri is still passed as the last argument. FROM_HTML_MODE_LEGACY is 0, the same
            // flag the other handlers pass.
            val analyticsMessage = HtmlCompat.fromHtml(pageUri, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            val appName = app.getString(R.string.analytics_page_name_prefix)
            AnalyticsHelper.logEvent(trackingContextV2, appName, dttvName, analyticsMessage, pageUri)
        }
    }


    /**
     * Emits only when screenLabel equals some config item's title, and writes that item's order
     * instead of a click position.
     */
    private fun logCarouselClick(screenLabel: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val tvHubConfig = config?.tvHubConfig
            val item = tvHubConfig?.firstOrNull { it.title == screenLabel }
            if (item != null) {
                val pageTitle = app.getString(R.string.analytics_page_name_prefix)
                val pageCategory = app.getString(R.string.analytics_dttv_page_name_prefix)
                val event = AnalyticsMapper.SavedArticleEvent.CAROUSEL_CLICK.value
                val dttvName = pageCategory
                val pageUri =
                    "$pageTitle" +
                            "|" + pageCategory +
                            "|" + event +
                            "|" + item.order +
                            "|" + screenLabel +
                            "|" + contentType +
                            "|" + pageLabel
                val analyticsMessage = HtmlCompat.fromHtml(pageUri, 0).toString()
                val appName = app.getString(R.string.analytics_page_name_prefix)
                AnalyticsHelper.logEvent(trackingContextV2, appName, dttvName, analyticsMessage, pageUri)
            }
        }
    }


    /**
     * Same lookup by title. A null config or no matching title means no event.
     */
    fun logCarouselSwipe(label: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val tvHubConfig = config?.tvHubConfig
            val item = tvHubConfig?.firstOrNull { it.title == label }
            if (item != null) {

                val pageTitle = app.getString(R.string.analytics_page_name_prefix)
                val pageCategory = app.getString(R.string.analytics_dttv_page_name_prefix)
                val event = AnalyticsMapper.SavedArticleEvent.CAROUSEL_SWIPE.value
                val dttvName = pageCategory
                val pageUri =
                    "$pageTitle" +
                            "|" + pageCategory +
                            "|" + event +
                            "|" + item.order +
                            "|" + label +
                            "|" + contentType +
                            "|" + pageLabel
                val analyticsMessage = HtmlCompat.fromHtml(pageUri, 0).toString()
                val appName = app.getString(R.string.analytics_page_name_prefix)

                AnalyticsHelper.logEvent(trackingContextV2, appName, dttvName, analyticsMessage, pageUri)
            }
        }

    }

    fun logMosaicVideoClick(videoItem: VideoItem, slug: String) {
        // Computed before the launch, using the index in the section's full list found by videoId.
        // A missing video gives -1 and is written as 0, while a missing slug gives 0 and is
        // written as 1. The label segment is dttvName, not a section label.
        val clickedItem = carouselItems[slug]?.indexOfFirst { it.videoId == videoItem.videoId } ?: 0
        viewModelScope.launch(Dispatchers.IO) {
            val pageTitle = app.getString(R.string.analytics_page_name_prefix)
            val pageCategory = app.getString(R.string.analytics_dttv_page_name_prefix)
            val event = AnalyticsMapper.SavedArticleEvent.MOSAIC_VIDEO_CLICK.value
            val dttvName = pageCategory
            val pageUri =
                "$pageTitle" +
                        "|" + pageCategory +
                        "|" + event +
                        "|" + (clickedItem + 1) +
                        "|" + dttvName +
                        "|" + contentType +
                        "|" + pageLabel
            val analyticsMessage = HtmlCompat.fromHtml(pageUri, 0).toString()
            val appName = app.getString(R.string.analytics_page_name_prefix)

            AnalyticsHelper.logEvent(trackingContextV2, appName, dttvName, analyticsMessage, pageUri)
        }

    }

    /**
     * Saves the [videoIds] list to [AppPreferences.setVideoIds]
     */
    private fun saveVideoIds() {
        // Reads only the entry under this exact slug and takes its first seven videos, with
        // missing ids as empty strings. A missing entry stores an empty list.
        val videoIds = carouselItems["dttv/carousel-1"]?.take(7)?.map { it.videoId ?: "" }?: emptyList()
        AppPreferences.setVideoIds(app, videoIds)
    }
}
