package recipes

import com.fenbevik.fapi.model.trendingrecipe.TrendingRecipeIdDataResponse

/** The trending recipes' ids, most read first. */
data class TrendingRecipesResponse(val recipes: List<TrendingRecipeIdDataResponse>)
