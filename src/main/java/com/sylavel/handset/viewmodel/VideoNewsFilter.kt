package com.sylavel.handset.viewmodel

import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLog
import network.ApiResult
import stories.toNewsStories

/**
 * Keeps the stories whose primary video has an 'originId' and updates the home state's
 * video news with them.
 *
 * @param model [HomeViewModel] to update the state
 */
internal class VideoNewsFilter(private val model: HomeViewModel) : FlowCollector<ApiResult<Any>> {
    override suspend fun emit(value: ApiResult<Any>) {
        handleVideoNews(value)
    }

    private suspend fun handleVideoNews(result: ApiResult<Any>) {
        if (result is ApiResult.Success) {
            val items = result.value as TcogResponse?
            items?.results?.toNewsStories()?.let { allItems ->
                val videoItems = allItems.filter {
                    // Stories whose primary video has a null or blank originId are dropped.
                    !it.primaryVideo.originId.isNullOrBlank()
                }
                // Replaces videoNews even when no story passes the filter; null results keep the
                // previous list.
                model.homeState = model.homeState.copy(videoNews = videoItems)
            }
        } else {
            DebugLog.log("DTTV carousal news fetch failed")
        }
    }
}
