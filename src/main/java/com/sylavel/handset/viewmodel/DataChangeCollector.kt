/*
 * Collects the feed results and compares the video ids of the first seven stories with the ids
 * stored in AppPreferences. If they differ, it sets the model's dttvUpdatedState to true.
 */
package com.sylavel.handset.viewmodel

import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.utils.AppPreferences
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLog
import network.ApiResult
import stories.toNewsStories
import videos.toVideoItem

/**
 * Collector that checks whether the video ids of the latest 7 stories differ from the saved ones
 * and flags the change on the model.
 */
internal class DataChangeCollector(private val model: HomeViewModel) : FlowCollector<ApiResult<Any>> {
    override suspend fun emit(value: ApiResult<Any>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(result: ApiResult<Any>) {
        if (result is ApiResult.Success) {
            // A null response or null result list yields an empty list of ids, and a story with no
            // videoId contributes an empty string.
            val items = result.value as TcogResponse?
            val videoIds: List<String> = items?.results?.toNewsStories()
                ?.map { it.toVideoItem() }
                ?.take(7)
                ?.map { it.videoId.orEmpty() }
                ?: emptyList()

            val savedVideoIds = AppPreferences.getVideoIds(model.app)

            // Comparing as sets ignores order and duplicates, so [x, y] matches a saved [y, x].
            if (videoIds.toSet() != savedVideoIds.toSet()) {
                DebugLog.log("New data change")
                model.dttvUpdatedState.value = true
            }
        } else {
            DebugLog.log("DTTV must watch news fetch failed")
        }
    }
}
