package recipes

import com.fenbevik.fapi.service.ApiService
import java.io.IOException

/** Recipes by id, many at once; none when the server gives none or can't be reached. */
class BatchRecipesRepository(private val apiService: ApiService) {

    suspend fun fetch(recipeIds: String): List<Recipe> =
        try {
            apiService.getRecipeBatch(
                recipeIds, includeRelated = false, expandRelated = false, relatedLevels = 0,
                includeReferenced = false, expandReferenced = false
            ).body()?.results.orEmpty()
        } catch (e: IOException) {
            emptyList()
        }
}
