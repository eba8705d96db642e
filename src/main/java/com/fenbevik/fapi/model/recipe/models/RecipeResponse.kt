package com.fenbevik.fapi.model.recipe.models

import recipes.Recipe

/** One recipe with its related recipes. */
data class RecipeResponse(val result: Recipe? = null)
