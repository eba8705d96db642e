package com.fenbevik.fapi.model.collections

import recipes.Recipe

/** A page of a recipe collection. */
data class GalleryApiResponse(val results: List<Recipe>? = null)
