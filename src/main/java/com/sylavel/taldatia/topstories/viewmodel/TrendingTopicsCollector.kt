/*
 * Replaces the home data's trending topics with the items of a successful config result. Any other
 * result is only logged and leaves the existing topics as they were.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import com.sylavel.commonapi.model.TrendingTopicResponse
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLog
import apicall.ConfigResult

class TrendingTopicsCollector(private val model: TopStoriesHomeViewModel) :
    FlowCollector<ConfigResult<*>> {

    override suspend fun emit(value: ConfigResult<*>) {
        when (value) {
            is ConfigResult.Success<*> -> {
                model.homeCoreData = model.homeCoreData.copy(
                    trendingTopicsItems = (value.value as TrendingTopicResponse).items
                )


            }

            else -> {
                DebugLog.log("Trending topics fetch failed")
            }
        }
    }
}
