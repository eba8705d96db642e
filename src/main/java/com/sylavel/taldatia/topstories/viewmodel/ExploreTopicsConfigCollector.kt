/*
 * Saves a successfully fetched explore topics config as the common config in the preference
 * manager; any other result is only logged, so the stored config stays as it was.
 */
package com.sylavel.taldatia.topstories.viewmodel

import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse
import logging.DebugLog
import kotlinx.coroutines.flow.FlowCollector
import apicall.ConfigResult

class ExploreTopicsConfigCollector(private val model: TopStoriesHomeViewModel) :
    FlowCollector<ConfigResult<ExploreTopicConfigResponse>> {
    override suspend fun emit(value: ConfigResult<ExploreTopicConfigResponse>) {
        if (value is ConfigResult.Success) {
            model.preferenceManager.setCommonConfig(value.value)
        } else {
            DebugLog.log("Data fetching failed")
        }
    }
}
