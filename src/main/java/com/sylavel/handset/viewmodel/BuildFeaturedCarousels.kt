/*
 * Fetches one news feed per featured-carousel config in parallel and turns each successful
 * response into a FeaturedCarousel. The carousels are then reordered to follow the config list and
 * published on the model's home state with a fresh uuid. Each fetch is an async child of one
 * coroutineScope, and awaitAll waits for every flow to finish collecting before the sort runs.
 */
package com.sylavel.handset.viewmodel

import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.config.FeaturedCarouselConfig
import feed.FeedItemMapper
import home.FeaturedCarousel
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import logging.DebugLog
import network.ApiResult

/**
 * Carousels to show under the top carousel.
 */
internal suspend fun buildFeaturedCarousels(
    featuredCarousels: List<FeaturedCarouselConfig>,
    model: HomeViewModel
) {
    val carousels = mutableListOf<FeaturedCarousel>()
    coroutineScope {
        featuredCarousels.map { config ->
            async {
                model.contentRepo
                    .fetchNewsFlow(path = config.route ?: "", apiKey = model.apiKey)
                    .collect {
                        // A failed result or a null result list adds no carousel, so that config
                        // is simply absent from the published list.
                        if (it is ApiResult.Success) {
                            val items = it.value as TcogResponse?
                            DebugLog.log("Featured Carousal news ${items?.results}")
                            items?.results?.let { articles ->
                                carousels.add(FeaturedCarousel(config, FeedItemMapper.map(articles)))
                            }
                        } else {
                            DebugLog.log("Carousal news fetch failed for ${config.route}")
                        }
                    }
            }
        }.awaitAll()
        val indexMap = hashMapOf<String?, Int>()
        featuredCarousels.forEachIndexed { index, item -> indexMap[item.route] = index }
        if (carousels.size > 1) {
            // Carousels are appended in the order their fetches finish, so sorting by config index
            // restores list order; for example, routes [a, b] that finish as b then a end up as
            // [a, b].
            carousels.sortBy { indexMap[it.config?.route] }
        }
        model.homeState = model.homeState.copy(featuredCarousels = carousels, uuid = UUID.randomUUID())
    }
}
