/*
 * Drives an index screen for one carousel of videos, using arguments passed in as a JSON string
 * and parsed once into DTTVSubIndexArgs. Every event reads that same snapshot. LoadData copies the
 * title and list into the UI state. ProcessNavigationArgument emits an encoded navigation effect
 * to the vertical player and records a click. OnPageResumed records a page view. One
 * StringEncoderDecoder decodes the incoming route arguments, and the other encodes the outgoing
 * player arguments.
 */
package com.sylavel.taldatia.dttv.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.sylavel.taldatia.common.viewmodel.EffectViewModel
import com.sylavel.taldatia.common.viewmodel.ViewModelEvent
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import events.CustomEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import app.videos.ui.VerticalVideoEffect
import app.videos.ui.VerticalVideoEvent
import app.videos.ui.VideoListUiState
import javax.inject.Inject
import pageview.PageViewEvent
import app.resources.SelriTiaConfig
import dttv.navigation.DttvIndexRouteArgs
import tracking.TrackingContextV2
import tracking.EventType
import tracking.PageViewType
import analytics.SessionTracker
import trackingdata.TrackingData
import trackingutil.TrackingStringUtils

@HiltViewModel
class DTTVIndexScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    stringDecoder: StringEncoderDecoder,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val trackingContextV2: TrackingContextV2,
    private val resourceProvider: SelriTiaConfig
) : EffectViewModel<ViewModelEvent, VideoListUiState, VerticalVideoEffect>() {
    private val argsStore = DttvIndexRouteArgs(savedStateHandle, stringDecoder)
    /**
     * Fields absent from the JSON can come out null, so each later use of the title or list falls
     * back to an empty value.
     */
    private val subIndexArgs: DTTVSubIndexArgs = Gson().fromJson(argsStore.subIndexArgs, DTTVSubIndexArgs::class.java)

    override fun handleEvent(event: ViewModelEvent) {
        // Only VerticalVideoEvent values are expected here; any other ViewModelEvent fails the
        // cast and throws.
        dispatchEvent(event as VerticalVideoEvent)
    }

    override fun createInitialState(): VideoListUiState {
        // The title and list stay empty until a LoadData event fills them.
        return VideoListUiState(false, null, "", emptyList<Any>())
    }

    fun dispatchEvent(event: VerticalVideoEvent) {
        when (event) {
            is VerticalVideoEvent.LoadData -> {
                setState {
                    copy(
                        false,
                        null,
                        subIndexArgs.titleOfCarousel ?: "",
                        subIndexArgs.videoItem ?: emptyList<VideoItem>()
                    )
                }
            }
            is VerticalVideoEvent.ProcessNavigationArgument -> {
                emitPlayerEffect(event.selectedVideoItem)
                // Tracking positions are 1-based: the first item gives 1, an item not in the list
                // gives -1 + 1 = 0, and a null list leaves 0.
                var index = 0
                subIndexArgs.videoItem?.let {
                    index = it.indexOf(event.selectedVideoItem) + 1
                }
                trackVideoClick(
                    title = subIndexArgs.titleOfCarousel ?: "",
                    position = index
                )
            }

            is VerticalVideoEvent.OnPageResumed -> {
                trackPageView()
            }
        }
    }

    private fun emitPlayerEffect(item : VideoItem) {
        val videos = subIndexArgs.videoItem
        // With no videos, no navigation effect is emitted, but the click is still tracked.
        if(videos.isNullOrEmpty()) return
        // Items without a videoId are dropped, so indices can differ from tracking positions; in
        // [A (no id), B, C], tapping C opens index 1 but tracks position 3.
        val validTrackingSet = videos.filter {
            !it.videoId.isNullOrBlank()
        }

        var currentIndexBelow = validTrackingSet.indexOf(item)
        // A selected item that was filtered out or not found opens the first playable video
        // instead.
        if (currentIndexBelow == -1) currentIndexBelow = 0

        val videoUrls = validTrackingSet.map {
            VerticalVideo(
                videoId = it.videoId!!,
                headline = it.headline ?: "",
                capiId = it.capiId ?: "",
                standFirst = it.standFirst ?: "",
                link = it.link ?: "",
                originalSource = it.originalSource ?: "",
                creditedSource = it.creditedSource ?: "",
                contentType = it.contentType ?: "",
                mediaFormat = it.mediaFormat ?: "",
                contentKeyword = it.contentKeyword ?: ""
            )
        }
        val videoArguments = VideoArguments(
            videoList = videoUrls,
            videoIndex = currentIndexBelow,
            shouldFetchMore = false
        )
        // The arguments are serialized to JSON and then encoded, so the effect carries a single
        // string.
        val videoArgumentsJson = JsonConverter.gson.toJson(videoArguments)
        val encryptedJson = stringEncoderDecoder.encode(videoArgumentsJson)
        setEffect {
            VerticalVideoEffect.NavigateToVerticalVideo(encryptedJson)
        }
    }

    private fun trackVideoClick(
        title : String,
        position : Int
    ) {

        // Pipe-joined fields; for position 3 and title "News" this gives
        // base|dttv|vertical.video.mosaic|3|News|video|dttv News, which is used as both url and
        // label.
        val pageUrl = resourceProvider.baseUrl + "|" +
            "dttv" + "|" + "vertical.video.mosaic" + "|" +
            position + "|" + title + "|" +
            "video" + "|" +
            "dttv" + " ${title}"


        val event = TrackingData(
            sessionId = SessionTracker.id(),
            eventName = "featureclick",
            pageViewType = PageViewType.MOBILE_CUSTOM_EVENT.value,
            pageName = "index",
            url = pageUrl,
            section = "dttv",
            label = pageUrl,
            clickType = "other"
        )

        trackingContextV2.trackEvent(CustomEvent(event))
    }

    private fun trackPageView() {

        val categoryID = "dttv"
        // A null title is interpolated as the text "null"; a title of "Top" gives "dttv|Top"
        // before normalizing, and a section of "dttv/Top".
        val subCategoryID = "$categoryID|${subIndexArgs.titleOfCarousel}"
        val txtnavTags = "${resourceProvider.baseUrl}|${TrackingStringUtils.normalize(subCategoryID, 0)}|index"
        val title = subIndexArgs.titleOfCarousel

        val event = TrackingData(
            sessionId = SessionTracker.id(),
            eventType = EventType.CUSTOM_PAGE_VIEW.value,
            pageViewType = PageViewType.MOBILE_PAGE_VIEW.value,
            label = txtnavTags,
            pageName = "index",
            url = txtnavTags,
            section = "dttv" + "/" + title
        )

        // Page views go through trackPage, while clicks use trackEvent.
        trackingContextV2.trackPage(PageViewEvent(event))
    }
}
