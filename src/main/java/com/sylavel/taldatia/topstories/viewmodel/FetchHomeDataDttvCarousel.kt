/*
 * Wraps the view model's DTTV carousel fetch as an invokable suspend object.
 */
package com.sylavel.taldatia.topstories.viewmodel

/**
 * DTTV Carousal Home
 */
internal class FetchHomeDataDttvCarousel(
		private val viewModel: TopStoriesHomeViewModel,
) {

	suspend operator fun invoke() = viewModel.fetchDTTVCarouselNews()
}
