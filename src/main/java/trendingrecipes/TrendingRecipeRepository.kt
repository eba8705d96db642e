package trendingrecipes

import com.fenbevik.fapi.service.ApiService
import recipes.TrendingRecipesResponse
import java.io.IOException

/** The trending recipes' ids from the address the site map gives; none when the server gives none or can't be reached. */
class TrendingRecipeRepository(private val apiService: ApiService) {

    suspend fun fetch(url: String): TrendingRecipesResponse =
        try {
            TrendingRecipesResponse(apiService.getTrendingRecipeIds(url).body().orEmpty())
        } catch (e: IOException) {
            TrendingRecipesResponse(emptyList())
        }
}
