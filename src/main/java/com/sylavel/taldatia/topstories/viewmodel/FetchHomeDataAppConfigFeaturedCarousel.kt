/*
 * Wraps the featured-carousel fetch, binding the route at construction so invoke takes no
 * arguments.
 */
package com.sylavel.taldatia.topstories.viewmodel

/**
 * Featured Carousel Home
 */
internal class FetchHomeDataAppConfigFeaturedCarousel(
		private val viewModel: TopStoriesHomeViewModel,
		private val route: String,
) {
	suspend operator fun invoke() = viewModel.fetchAppConfigFeaturedCarousalNews(route)
}
