/*
 * Compares the first seven video ids from each successful must-watch response with the ids stored
 * in preferences, and raises the view model's update flag when they differ; failed results are
 * only logged.
 */
package com.sylavel.taldatia.topstories.viewmodel

import ac0.a_2
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import stories.toNewsStories
import app.video.toVideoItem

/**
 * Collector for DTTV must watch content
 */
internal class DttvMustWatchCollector(
    private val viewModel: TopStoriesHomeViewModel
) : FlowCollector<ApiResult<TcogResponse>> {
    override suspend fun emit(value: ApiResult<TcogResponse>) {
        if (value is ApiResult.Success) {
            // Videos without an id become empty strings, and a null response yields an empty list.
            val newIds = value.data?.results?.toNewsStories()?.map { it.toVideoItem() }?.take(7)?.map { it.videoId ?: "" } ?: emptyList()
            val existingIds = viewModel.preferenceManager.getDttvMustWatchVideos()
            // The set comparison ignores order and duplicates, e.g. [x, y] against [y, x] counts
            // as unchanged; the flag is only ever set to true here.
            if (newIds.toSet() != existingIds.toSet()) {
                a_2.a.a("New data change")
                viewModel._isDttvMustWatchNewsUpdated.value = true
            }
        } else {
            a_2.a.a("DTTV must watch news fetch failed")
        }
    }
}
