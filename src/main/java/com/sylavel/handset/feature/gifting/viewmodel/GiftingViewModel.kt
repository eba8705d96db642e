package com.sylavel.handset.feature.gifting.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.sylavel.api.content.model.NewsStory
import javax.inject.Inject
import tracking.TrackingContextV2

/**
 * The gift sheet's story (the sheet's "arg_news_story" argument, which the saved state carries)
 * and the tracking of what the reader does with it.
 */
class GiftingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val trackingContextV2: TrackingContextV2
) : ViewModel() {

    fun getStory(): NewsStory? = savedStateHandle.get<NewsStory>("arg_news_story")

    fun trackEvent(event: String) {
        trackingContextV2.trackEvent(event, storyData())
    }

    fun onGiftLimitReached() {
        trackingContextV2.trackEvent("articlegiftinglimit", storyData())
    }

    private fun storyData(): Map<String, String?> =
        mapOf("storyId" to getStory()?.id, "route" to savedStateHandle.get<String>("arg_route"))
}
