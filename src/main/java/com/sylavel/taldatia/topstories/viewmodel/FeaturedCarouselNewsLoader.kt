package com.sylavel.taldatia.topstories.viewmodel

import app.home.FeaturedCarouselNews
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig

// Loads the carousel news of one featured section and collects it into the shared list
internal class FeaturedCarouselNewsLoader(
    private val model: TopStoriesHomeViewModel,
    private val section: FeaturedCarouselConfig,
    private val featuredCarousalNews: MutableList<FeaturedCarouselNews>,
) {
    /**
     * Each emission is appended to the shared list by the collector, so list order follows fetch
     * completion, not config order.
     */
    suspend fun load() {
        // A missing route is passed on as an empty string instead of skipping the fetch.
        val url = section.route ?: ""
        model.contentRepo.fetchContent(url, model.apiKey).collect(
            FeaturedCarouselCollector(
                section,
                featuredCarousalNews
            )
        )
    }
}
