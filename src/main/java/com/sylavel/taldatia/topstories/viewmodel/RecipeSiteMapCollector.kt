/*
 * Stores emitted recipe sections in the view model's section state and home data, then requests
 * trending recipe ids for the first section.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import kotlinx.coroutines.flow.FlowCollector
import recipes.RecipeSection

internal class RecipeSiteMapCollector(
    private val viewModel: TopStoriesHomeViewModel
) : FlowCollector<List<RecipeSection>> {

    override suspend fun emit(value: List<RecipeSection>) {
        viewModel._section.value = value
        viewModel.homeCoreData = viewModel.homeCoreData.copy(
            recipeFeaturedCarousal = viewModel.section.value
        )
        // Empty lists skip the trending recipes request.
        if (value.isNotEmpty()) {
            viewModel.getTrendingRecipesIds(value[0].id.orEmpty())
        }
    }
}
