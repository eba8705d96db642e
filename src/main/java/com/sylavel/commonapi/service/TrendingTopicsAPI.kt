/*
 * Retrofit service that loads trending topics from a URL the caller passes on each call.
 */
package com.sylavel.commonapi.service

import com.sylavel.commonapi.model.TrendingTopicResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface TrendingTopicsAPI {
    @GET
    suspend fun getTrendingTopics(@Url url: String): TrendingTopicResponse
}
