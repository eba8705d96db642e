/*
 * Runs one recipe search request and returns the API's response, without related or referenced
 * recipes.
 */
package recipes

import com.fenbevik.fapi.model.collections.RecipesApiResponse
import com.fenbevik.fapi.service.ApiService

/** Recipe search, a page at a time. */
class RecipesRepository(private val apiService: ApiService) {

    /**
     * A missing body gives a default RecipesApiResponse instead of null; exceptions from the call
     * itself reach the caller.
     */
    suspend fun search(request: RecipesRequest): RecipesApiResponse =
        apiService.getRecipeSearch(
            request.query, request.filter, request.offset, request.pageSize, request.fields, request.sort,
            includeRelated = false, expandRelated = false, relatedLevels = 0,
            includeReferenced = false, expandReferenced = false, dsl = 1
        ).body() ?: RecipesApiResponse()
}
