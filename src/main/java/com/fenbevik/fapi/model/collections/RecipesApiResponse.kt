package com.fenbevik.fapi.model.collections

import recipes.Recipe

/** A page of search results and how many recipes match in all. */
data class RecipesApiResponse(val items: List<Recipe> = emptyList(), val total: Int = 0)
