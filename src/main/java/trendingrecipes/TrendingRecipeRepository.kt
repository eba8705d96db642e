package trendingrecipes

import com.fenbevik.fapi.service.ApiService
import recipes.TrendingRecipesResponse

/** The trending recipes' ids from the address the site map gives. */
class TrendingRecipeRepository(private val apiService: ApiService) {

    suspend fun fetch(url: String): TrendingRecipesResponse =
        TrendingRecipesResponse(apiService.getTrendingRecipeIds(url).body().orEmpty())
}
