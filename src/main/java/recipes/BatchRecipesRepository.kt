package recipes

import com.fenbevik.fapi.service.ApiService

/** Recipes by id, many at once. */
class BatchRecipesRepository(private val apiService: ApiService) {

    suspend fun fetch(recipeIds: String): List<Recipe> =
        apiService.getRecipeBatch(
            recipeIds, includeRelated = false, expandRelated = false, relatedLevels = 0,
            includeReferenced = false, expandReferenced = false
        ).body()?.results.orEmpty()
}
