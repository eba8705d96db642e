/*
 * Wraps the view model's app-config carousel fetch as an invokable suspend object.
 */
package com.sylavel.taldatia.topstories.viewmodel

/**
 * Carousal Home
 */
internal class FetchHomeDataAppConfigCarousalNews(
		private val viewModel: TopStoriesHomeViewModel,
) {

	suspend operator fun invoke() = viewModel.fetchAppConfigCarousalNews()
}
