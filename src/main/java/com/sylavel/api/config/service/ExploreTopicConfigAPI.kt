/*
 * Retrofit interface fetching config.json, resolved against the base URL, as one suspend call.
 */
package com.sylavel.api.config.service

import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse
import retrofit2.http.GET

interface ExploreTopicConfigAPI {
    @GET("config.json")
    suspend fun getExploreTopicConfigData(): ExploreTopicConfigResponse
}
