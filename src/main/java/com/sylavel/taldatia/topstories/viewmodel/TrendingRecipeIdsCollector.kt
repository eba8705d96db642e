/*
 * Takes the ids of the first five trending recipes and stores them as one comma-joined string,
 * then asks the view model to load those recipes' carousel data.
 */
package com.sylavel.taldatia.topstories.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import recipes.TrendingRecipesResponse

class TrendingRecipeIdsCollector(
    private val model: TopStoriesHomeViewModel
) : FlowCollector<TrendingRecipesResponse> {
    override suspend fun emit(value: TrendingRecipesResponse) {
        // For example, ids 4, 9 and 12 become "4,9,12".
        val ids = value.recipes.take(5).map { it.id }
        model._trendingRecipeIds.value = ids.joinToString(",")
        model.getTrendingRecipeCarouselDataByIds(ids.joinToString(","))
    }
}
