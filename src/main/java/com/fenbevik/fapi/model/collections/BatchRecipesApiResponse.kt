package com.fenbevik.fapi.model.collections

import recipes.Recipe

/** The recipes asked for by id, in the asked order. */
data class BatchRecipesApiResponse(val results: List<Recipe>? = null)
