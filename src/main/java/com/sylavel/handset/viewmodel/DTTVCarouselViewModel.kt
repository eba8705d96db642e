/*
 * Loads a carousel of video stories for a content slug taken from AppConfig and, when a story is
 * picked, turns the list holding it into encoded JSON arguments for a vertical video player.
 * loadCarouselData collects the fetch flow in viewModelScope, wraps up to seven results from each
 * successful emission in a VideoListSource, and hands the gathered list to carouselData, which is
 * exposed read-only as carouselDataView. publishCarouselArguments takes the selected NewsStory and
 * a list of sources, builds VerticalVideo entries from the first source that holds the story, and
 * places the Gson JSON, run through stringEncoderDecoder, into carouselJsonData.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import carousel.VideoListSource
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import contentapi.ContentFetcher
import kotlinx.coroutines.launch
import logging.DebugLog
import stories.toNewsStories
import network.ApiResult
import content.ContentRepository

class DTTVCarouselViewModel(
    val app: Application,
    private val repo: ContentRepository,
    private val stringEncoderDecoder: StringEncoderDecoder
) : ViewModel() {

    /**
     * Null when the registry returns something that is not an AppConfig, which leaves the slug
     * null and makes loading yield an empty list.
     */
    private val appConfig =
        (ConfigRegistry.getInstance(app).getConfig(AppConfig::class.java) as? AppConfig)
    private val carouselData = MutableLiveData<List<VideoListSource>>()
    val carouselDataView: LiveData<List<VideoListSource>> = carouselData
    val carouselJsonData = MutableLiveData<String>()

    fun loadCarouselData() {
        val slug = appConfig?.tvCarouselHomeConfig?.slug
        viewModelScope.launch {
            val containerList = ArrayList<VideoListSource>()
            // With no slug an empty list still goes to carouselData, so observers receive a result
            // rather than nothing.
            if (slug == null) {
                carouselData.r(containerList)
                return@launch
            }
            // collect suspends until the flow completes. Each successful emission adds its own
            // source, so the list can hold several. Failed emissions are only logged.
            ContentFetcher.fetchContent(app, slug).collect {
                if (it is ApiResult.Success) {
                    // Only the first seven results make up the carousel
                    it.data?.results?.take(7)?.let { items ->
                        containerList.add(VideoListSource(items.toNewsStories()))
                    }
                    DebugLog.log("Data fetched")
                } else {
                    DebugLog.log("Data fetching failed")
                }
            }
            // The gathered list is handed over once, after the flow ends. It is empty if every
            // emission failed.
            carouselData.r(containerList)
        }
    }

    fun publishCarouselArguments(
        selectedVideoItem: NewsStory,
        carousalData: List<VideoListSource>) {
        val finalCarouselContent = ArrayList<VideoListSource>()
        carousalData.forEach {
            // Matches the story by NewsStory equality.
            if (it.stories.any { media -> media == selectedVideoItem }) {
                finalCarouselContent.add(it)
            }
        }
        if (finalCarouselContent.isNotEmpty()) {
            // When the story appears in several sources, only the first one is used.
            val videoCollection = finalCarouselContent.first().stories
            // Dropping stories with a null or blank originId is what lets the !! below hold.
            val videoListFiltered = videoCollection
                .filter { !it.primaryVideo.originId.isNullOrBlank() }

            // The index is taken within the filtered list. For example, with stories [A without an
            // id, B, C] and C selected, the filtered list is [B, C] and the index is 1. A selected
            // story without an id gives -1, which falls back to the first playable video.
            var currentIndex = videoListFiltered.indexOf(selectedVideoItem)
            if (currentIndex == -1) {
                currentIndex = 0
            }
            val videoList = videoListFiltered.map {
                val originId = it.primaryVideo.originId
                VerticalVideo(
                    originId!!,
                    it.title.orEmpty(),
                    it.id,
                    it.standFirst.orEmpty(),
                    it.link.orEmpty(),
                    it.originalSource.orEmpty(),
                    it.credited_source,
                    it.contentType.toString().orEmpty(),
                    it.primaryVideo.videoTypes,
                    keywords = it.keywords,
                    videoLengthMilliseconds = it.videoLengthMilliseconds.toString(),
                    commentsMetaData = CommentsMetaData(
                        byline = it.byline,
                        dateLive = it.dateLive.orEmpty(),
                        id = it.id,
                        paidStatus = it.paidStatus.name,
                        headline = it.headline,
                        articleOriginXid = it.originalSource,
                        section = it.primarySection.route,
                        contentType = it.contentType.name,
                        commentsAllowed = it.isCommentsAllowed,
                        commentsShown = it.isCommentsShown,
                        canonicalUrl = it.canonicalUrl,
                        commentsCount = it.commentsCount
                    )
                )
            }

            val verticalVideoArguments = VideoArguments(
                currentIndex = currentIndex,
                videoList = videoList,
                isFromCarousel = true
            )

            // If no source contains the selected story, nothing is published and carouselJsonData
            // keeps its earlier value.
            val carouselJson = stringEncoderDecoder.encode(
                JsonConverter.gson().toJson(
                    verticalVideoArguments
                )
            )
            carouselJsonData.r(carouselJson)
        }
    }

}
