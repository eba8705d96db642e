/*
 * Exposes the view model's recipe site map fetch as an invokable suspend object.
 */
package com.sylavel.taldatia.topstories.viewmodel

class FetchHomeDataRecipeSiteMap(
		private val viewModel: TopStoriesHomeViewModel
) {

	suspend operator fun invoke() = viewModel.fetchRecipeSiteMap()
}
