package com.sylavel.torvitec.analytics.tracker

/** A click on a recipe feature: the recipe, the search keyword, the feature and its carousel position. */
data class TrackingRecipeEventMetaData(
    val recipe: RecipeMetaData?,
    val searchKeyword: String,
    val feature: String?,
    val positionInCarousel: String,
)
