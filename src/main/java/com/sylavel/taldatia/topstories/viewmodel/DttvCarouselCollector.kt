/*
 * Collects the DTTV carousel feed into the view model's home data, keeping only stories that have
 * a video to play; a failed fetch is logged and leaves the previous carousel untouched.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import com.sylavel.api.content.model.tcog.TcogResponse
import logging.DebugLog
import stories.toNewsStories
import network.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class DttvCarouselCollector(private val model: TopStoriesHomeViewModel) :
    FlowCollector<ApiResult<TcogResponse>> {
    override suspend fun emit(value: ApiResult<TcogResponse>) {
        if (value is ApiResult.Success) {
            value.data?.results?.let {
                // Stories with no primary video, or whose origin id is null or blank, are dropped.
                val newsList =
                    it.toNewsStories()
                        .filter { story -> !story.primaryVideo?.originId.isNullOrBlank() }
                if (newsList != null) {
                    model.homeCoreData = model.homeCoreData.copy(dTTVCarousalNews = newsList)
                }
            }
        } else {
            DebugLog.log("DTTV carousal news fetch failed")
        }
    }
}
