/*
 * Runs the main home fetch for one route, then its score card follow-ups, in order.
 */
package com.sylavel.taldatia.topstories.viewmodel

internal class FetchHomeDataMain(
		private val viewModel: TopStoriesHomeViewModel,
		private val route: String,
		private val authorId: String?,
) {

	suspend operator fun invoke() {
		// The fetch mode is read once, so later changes don't affect this run.
		val fetchMode = viewModel._fetchMode.value
		val homeNews = viewModel.fetchContentBy(fetchMode, route, authorId)
		with(viewModel) { homeNews.fetchTopHomeNews(route) }
		viewModel.fetchScoreCardSeasons(route)
		viewModel.fetchLiveCricketScoreCardSeason(route)
	}
}
