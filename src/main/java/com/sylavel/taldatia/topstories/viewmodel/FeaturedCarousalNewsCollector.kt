/*
 * Appends each successful response's results, converted to stories, to the caller-supplied list as
 * one entry tagged with this collector's featured-carousel config; failed results are logged with
 * the config's route.
 */
package com.sylavel.taldatia.topstories.viewmodel

import ac0.a_2
import app.home.FeaturedCarouselNews
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import stories.toStories

/**
 * Collector for featured carousel news
 */
internal class FeaturedCarousalNewsCollector(
    private val section: FeaturedCarouselConfig,
    private val featuredCarousalNews: MutableList<FeaturedCarouselNews>
) : FlowCollector<ApiResult<TcogResponse>> {
    override suspend fun emit(value: ApiResult<TcogResponse>) {
        if (value is ApiResult.Success) {
            a_2.a.a("Featured Carousal news ${(value.data)?.results.toString()}")
            (value.data)?.results?.let {
                // Each successful emission adds its own entry, so a flow that emits twice produces
                // two entries for the same config; a null result list adds nothing.
                featuredCarousalNews.add(FeaturedCarouselNews(section, it.toStories()))
            }
        } else {
            a_2.a.a("Carousal news fetch failed for ${section.route}")
        }
    }
}
