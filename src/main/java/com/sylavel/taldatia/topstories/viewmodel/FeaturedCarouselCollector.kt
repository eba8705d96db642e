/*
 * Appends one carousel entry to a shared list for each successful content response, pairing the
 * section config with the stories parsed from it.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.FeaturedCarouselNews
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig
import stories.toNewsStories
import network.ApiResult
import kotlinx.coroutines.flow.FlowCollector

//Use the collector to collect carousel data
internal class FeaturedCarouselCollector(
    private val config: FeaturedCarouselConfig,
    private val allFeaturedCarouselList: MutableList<FeaturedCarouselNews>
) : FlowCollector<ApiResult<TcogResponse>> {
    override suspend fun emit(value: ApiResult<TcogResponse>) {
        // A non-success result, a missing body or missing results adds nothing and raises no
        // error, so that section is left out of the carousel.
        if (value is ApiResult.Success) {
            value.data?.results?.let {
                val newsList: List<NewsStory>? = it.toNewsStories()
                newsList?.let {
                    allFeaturedCarouselList.add(
                        FeaturedCarouselNews(
                            config,
                            newsList
                        )
                    )
                }
            }
        }
    }
}
