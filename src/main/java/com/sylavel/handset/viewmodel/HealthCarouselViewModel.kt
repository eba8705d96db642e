/*
 * Loads health topic carousels and a shorts video list from the content repository, and turns a
 * chosen story into encoded video-player arguments. loadCarousels fetches every enabled configured
 * carousel route concurrently, wraps each successful result with its carousel config, sorts the
 * wrappers with OrderComparator and hands them to shortsMutable, which backs the shorts LiveData.
 * getStoryIndex reads that shorts value. loadShorts fetches a single configured slug, trims it to
 * the configured count and wraps it in a VideoListSource for carouselsMutable. publishVideos picks
 * the first supplied source that holds the selected story, builds the VerticalVideo list,
 * serialises it to JSON with Gson, encodes the JSON and stores it in videoArguments.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.config.AppConfig
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.StringEncoderDecoder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import logging.DebugLog
import stories.toNewsStories
import app.viewmodel.HealthCarouselResponseWrapper
import network.ApiResult
import content.ContentRepository
import source.VideoListSource

class HealthCarouselViewModel(
    app: Application,
    private val stringEncoderDecoder: StringEncoderDecoder,
    val apiKey: String,
    private val contentRepo: ContentRepository
) : ViewModel() {

    private val application: Application = app

    /**
     * The safe cast gives null when the registry returns anything other than an AppConfig. In that
     * case loadCarousels ends with an empty list and loadShorts returns at once.
     */
    val appConfig = ConfigRegistry.getInstance(app).getConfig(AppConfig::class.java) as? AppConfig

    private val carouselsMutable = MutableLiveData<VideoListSource>()
    val carousels: LiveData<VideoListSource> = carouselsMutable

    private val shortsMutable = MutableLiveData<List<HealthCarouselResponseWrapper>>()
    val shorts: LiveData<List<HealthCarouselResponseWrapper>> = shortsMutable

    /**
     * Holds the encoded JSON string built by publishVideos. It has no value until publishVideos
     * finds the selected story in one of the sources it is given.
     */
    val videoArguments = MutableLiveData<String?>()

    fun loadCarousels() {
        viewModelScope.launch {
            // Every async fetch below adds to this shared list. Additions follow the order in
            // which responses arrive rather than the config order, which is why the list is sorted
            // afterwards.
            val carouselResults = mutableListOf<HealthCarouselResponseWrapper>()
            // Disabled carousels are skipped. A null appConfig or a null section list skips the
            // whole block and leaves the list empty.
            appConfig?.healthTopicsCarouselSection?.filter { it.isEnabled }?.let { carousels ->
                carousels.mapNotNull { carousel ->
                    fun handleResponse(result: ApiResult<*>) {
                        // Only Success adds a wrapper. A success whose data or results are null,
                        // or whose toNewsStories call returns null, adds nothing and logs nothing.
                        when (result) {
                            is ApiResult.Success -> {
                                (result.data as TcogResponse?)?.results?.let { items ->
                                    items.toNewsStories()?.let { newsEntries ->
                                        carouselResults.add(
                                            HealthCarouselResponseWrapper(
                                                news = newsEntries,
                                                carousalConfig = carousel
                                            )
                                        )
                                    }
                                }
                            }

                            else -> {
                                DebugLog.log("Health Topics fetch failed for ${carousel.route}")
                            }
                        }
                    }

                    // A carousel without a route yields null, and mapNotNull drops it, so no
                    // Deferred is created or awaited for it.
                    carousel.route?.let { route ->
                        async {
                            // collect handles every emission until the flow completes, so each
                            // emission from one route can add its own wrapper. awaitAll waits for
                            // all these collections to finish before the sort runs.
                            contentRepo.getContent(route, apiKey, true)
                                .collect {
                                    handleResponse(it)
                                }
                        }
                    }
                }.awaitAll()
            }
            if (carouselResults.size > 1)
                carouselResults.sortWith(OrderComparator())
            shortsMutable.o(carouselResults)
        }
    }

    fun loadShorts() {
        appConfig?.let { config ->
            if (config.healthShortsConfig?.isEnabled != true)
                return
            config.healthShortsConfig?.slug?.let { slug ->
                val count = config.healthShortsConfig?.carouselItemCount
                    ?: Int.MAX_VALUE
                viewModelScope.launch {
                    fun handleResponse(result: ApiResult<*>) {
                        when (result) {
                            is ApiResult.Success -> {
                                (result.data as TcogResponse?)?.results?.let { items ->
                                    items.take(count)?.let { newsEntries ->

                                        carouselsMutable.r(
                                            VideoListSource(newsStories = newsEntries.toNewsStories())
                                        )
                                    }
                                }
                            }

                            else -> {
                                DebugLog.log("Health video shorts fetch failed for $slug")
                            }
                        }
                    }

                    contentRepo.getContent(slug, apiKey, true)
                        .collect {
                            handleResponse(it)
                        }
                }
            }
        }
    }

    fun getStoryIndex(newsStory: NewsStory, section: Section): Int {
        // Finds the first wrapper whose carousel route equals the section slug, then looks up the
        // story by equality. The result is -1 when there is no shorts value, no matching wrapper,
        // no news list, or the story is absent.
        return shorts.value?.find { it.carousalConfig.route == section.slug }?.let { shortsCarouselItems ->
            shortsCarouselItems.news?.let { newsStories ->
                newsStories.indexOf(newsStory)
            }
        } ?: -1
    }

    fun publishVideos(
        selectedVideoItem: NewsStory,
        carousalData: List<VideoListSource>
    ) {
        val newsStories = mutableListOf<VideoListSource>()
        // map is used only for its side effect. Every source that contains the selected story is
        // appended, but only the first is used.
        carousalData.map { videoListSource ->
            videoListSource.newsStories.firstOrNull {
                it == selectedVideoItem
            }
                ?.let {
                    newsStories.add(
                        videoListSource
                    )
                }
        }
        val index: Int
        val stories: MutableList<NewsStory>
        if (newsStories.isNotEmpty()) {
            val parent = newsStories.first()
            val originalStories = parent.newsStories

            // Stories without an originId are dropped before the index is taken, so the index
            // points into the same filtered list that becomes videos. For example, if the
            // selection is third in the original list and the first story lacks an originId, the
            // index is 1.
            stories = originalStories.filter { !it.primaryVideo.originId.isNullOrBlank() }
                .toMutableList()

            // fall back to the first position when the selected story is not in the list
            index = stories.indexOf(selectedVideoItem).let { if (it == -1) 0 else it }

        } else {
            // When no source contains the selected story, videoArguments is left untouched.
            return
        }
        val videos =
            stories.map { story ->
                VerticalVideo(
                    originId = story.primaryVideo.originId!!,
                    title = story.title ?: "",
                    storyId = story.id!!,
                    standFirst = story.standFirst ?: "",
                    headline = story.link ?: "",
                    link = story.originalSource ?: "",
                    creditedSource = story.credited_source!!,
                    contentType = story.contentType.toString(),
                    videoTypes = story.primaryVideo.videoTypes!!,
                    keywords = story.keywords!!,
                    commentsMetaData = CommentsMetaData(

                        byline = story.byline,
                        dateLive = story.dateLive ?: "",
                        storyId = story.id,
                        paidStatus = story.paidStatus.name,
                        headline = story.headline,
                        originalSource = story.originalSource,
                        primarySectionRoute = story.primarySection.route, // primary section route
                        contentType = story.contentType.name,
                        isCommentsAllowed = story.isCommentsAllowed,
                        isCommentsShown = story.isCommentsShown,
                        canonicalUrl = story.canonicalUrl,
                        commentsCount = story.commentsCount
                    )
                )
            }

        val videoArgs = VideoArguments(
            currentPosition = index,
            videos = videos,
            showFullScreen = true
        )

        // The stored value is the encoder's output applied to the Gson JSON of videoArgs, not the
        // VideoArguments object itself.
        videoArguments.r(
            stringEncoderDecoder.encode(
                Gson().toJson(videoArgs)
            )
        )
    }
}
