/*
 * For each featured-carousel config, fetches content for its route with the view model's API key
 * and hands every emission to a FeaturedCarouselCollector that appends to the shared list.
 */
package com.sylavel.taldatia.topstories.viewmodel

import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig
import app.home.FeaturedCarouselNews

internal class FetchFeaturedCarouselByRouteCoroutine(
		private val featuredCarouselConfig: List<FeaturedCarouselConfig>,
		private val viewModel: TopStoriesHomeViewModel,
		private val allFeaturedCarouselList: MutableList<FeaturedCarouselNews>,
) {

	suspend operator fun invoke() {
		// collect returns only when each config's flow completes, so routes are fetched one after
		// another in list order.
		featuredCarouselConfig
				.forEach { singleConfig ->
					viewModel.contentRepo.fetchContent(singleConfig.route ?: "", viewModel.getApiKey())
							.collect(FeaturedCarouselCollector(singleConfig, allFeaturedCarouselList))
				}
	}
}
