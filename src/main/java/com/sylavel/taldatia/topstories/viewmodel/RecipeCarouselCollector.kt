/*
 * Receives each recipe list from a flow and drops recipes carrying the exclude tag. It keeps at
 * most five, stores them in the view model's carousel state and home data, then rebuilds the
 * success state for the route.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import kotlinx.coroutines.flow.FlowCollector
import recipes.Recipe

class RecipeCarouselCollector(
    private val model: TopStoriesHomeViewModel, private val route: String
) : FlowCollector<List<Recipe>> {
    override suspend fun emit(value: List<Recipe>) {
        val excludedItems = arrayListOf<Recipe>()
        for (recipe: Recipe in value) {
            // when you want to exclude a recipe from being displayed in carousell add "/del/display/exclude-from-app", to its tag
            val hasTag = recipe.tags?.contains("/del/display/exclude-from-app") == true
            if (!hasTag) {
                excludedItems.add(recipe)
            }
        }
        // Keeps the first five kept recipes in flow order; eight kept become five, three stay
        // three.
        model._recipeCarouselItem.value = excludedItems.take(5)
        model.homeCoreData = model.homeCoreData.copy(
            recipeTrendingCarousal = model.recipeCarouselItem.value
        )
        model.buildSuccessState(route)
    }
}
