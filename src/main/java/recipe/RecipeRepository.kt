package recipe

import com.fenbevik.fapi.service.ApiService
import recipes.Recipe

/** One recipe with its related recipes; null when the API has no such recipe. */
class RecipeRepository(private val apiService: ApiService) {

    suspend fun fetch(recipeId: String): Recipe? =
        apiService.getRecipe(recipeId, includeRelated = 1, expandRelated = 1, relatedLevels = 1).body()?.result
}
