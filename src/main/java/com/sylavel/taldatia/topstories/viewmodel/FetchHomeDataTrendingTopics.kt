/*
 * Wraps the view model's trending topics fetch as an invokable suspend object.
 */
package com.sylavel.taldatia.topstories.viewmodel

internal class FetchHomeDataTrendingTopics(
		private val viewModel: TopStoriesHomeViewModel,
) {

	suspend operator fun invoke() = viewModel.fetchTrendingTopics()
}
