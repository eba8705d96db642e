/*
 * Stores each emitted recipe list, unfiltered and uncapped, as the carousel items. It copies that
 * list into the home data's trending recipe field, then rebuilds the success state for the route.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import kotlinx.coroutines.flow.FlowCollector
import recipes.Recipe

class TrendingRecipeCarouselCollector(
    private val model: TopStoriesHomeViewModel, private val route: String
) : FlowCollector<List<Recipe>> {
    override suspend fun emit(value: List<Recipe>) {
        model._recipeCarouselItem.value = value
        model.homeCoreData = model.homeCoreData.copy(
            recipeTrendingCarousal = model.recipeCarouselItem.value
        )
        model.buildSuccessState(route)
    }
}
