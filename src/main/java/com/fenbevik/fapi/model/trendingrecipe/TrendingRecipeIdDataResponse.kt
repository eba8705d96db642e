package com.fenbevik.fapi.model.trendingrecipe

/** One trending recipe's id. */
data class TrendingRecipeIdDataResponse(val id: String? = null)
