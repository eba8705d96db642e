/*
 * Builds a sub-index screen's state from navigation arguments and turns a tapped item into an
 * encoded argument string for the vertical video player. The arguments are read through
 * ArgsProvider from the saved state handle and decoder, then parsed with Gson once, during
 * construction. Their headline and item list seed a StateFlow. encodeArguments reads that flow's
 * current value, keeps only items with a non-blank videoId and encodes them as VideoArguments
 * JSON. trackEvent forwards analytics with a page name taken from string resources.
 */
package com.sylavel.handset.videohub.viewmodels

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import bw.SubIndexState
import com.google.gson.Gson
import com.sylavel.couriermail.R
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.videohub.navigation.VideoHubSubIndexArgs
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoder
import cw.ArgsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ls.StringDecoder
import tracking.TrackingContextV2

class VideoHubSubIndexViewModel(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    stringDecoder: StringDecoder,
    private val stringEncoderDecoder: StringEncoder,
    private val trackingContextV2: TrackingContextV2,
) : ViewModel() {

    private val argsProvider = ArgsProvider(savedStateHandle, stringDecoder)
    /**
     * Parsed only once, so later changes to the saved state do not reach this screen; a missing
     * title or item list becomes empty through orEmpty below.
     */
    private val args: VideoHubSubIndexArgs = Gson().fromJson(
        argsProvider.getArgs(), VideoHubSubIndexArgs::class.java
    )

    private val mutableItems =
        MutableStateFlow(
            SubIndexState(
                headline = args.titleOfCarousel.orEmpty(),
                items = args.videoItems.orEmpty()
            )
        )
    val items: StateFlow<SubIndexState> = mutableItems.asStateFlow()

    var selectedId: String? = null
    fun encodeArguments(selectedVideoItem: VideoItem): String? {
        if (items.value.items.isNotEmpty()) {
            // The index is taken within the filtered list so that it matches positions in videos
            // below. For example, with items [A (blank id), B, C] and C selected, the index is 1
            // and videos is [B, C], so playback starts at C. indexOf matches by equals.
            val index = items.value.items.filter { !it.videoId.isNullOrBlank() }.indexOf(selectedVideoItem)
            val isIndexValid = index != -1
            // A selection that is not found, or whose id is blank, starts playback at the first
            // playable video.
            val startAt = if (isIndexValid) index else 0

            val videos = items.value.items.filter { !it.videoId.isNullOrBlank() }
                .map {
                    VerticalVideo(
                        videoId = it.videoId!!,
                        headline = it.headline.orEmpty(),
                        capiId = it.capiId.orEmpty(),
                        standFirst = it.standFirst.orEmpty(),
                        link = it.link.orEmpty(),
                        originalSource = it.originalSource.orEmpty(),
                        creditedSource = it.creditedSource.orEmpty(),
                        contentType = it.contentType.orEmpty(),
                        mediaFormat = it.mediaFormat.orEmpty(),
                        contentKeyword = it.contentKeyword.orEmpty()
                    )
                }
            // The player receives exactly this list, with shouldFetchMore set to false.
            val arg = VideoArguments(
                videoIndex = startAt,
                videoList = videos,
                shouldFetchMore = false
            )

            val json = JsonConverter.gson.toJson(arg)
            return stringEncoderDecoder.encode(json)
        }

        // An empty item list yields null, so callers must handle having no argument string.
        return null
    }

    fun trackEvent(name: String, featureName: String, section: String) {
        AnalyticsHelper.trackEvent(
            trackingContextV2,
            pageName = app.getString(R.string.analytics_page_name_prefix),
            section = section,
            featureName = featureName,
            name = name
        )
    }
}
