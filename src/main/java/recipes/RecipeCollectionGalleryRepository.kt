/*
 * Fetches one page of a collection's recipes, without related or referenced recipes.
 */
package recipes

import com.fenbevik.fapi.service.ApiService

/** The pages of a recipe collection. */
class RecipeCollectionGalleryRepository(private val apiService: ApiService) {

    /**
     * A missing body or results list gives an empty list; a null authorSlug is sent as an empty
     * query.
     */
    suspend fun fetch(param: RecipeCollectionGalleryRequestParam): List<Recipe> =
        apiService.getRecipeCollectionGallery(
            param.collectionId, param.offset, param.limit,
            includeRelated = false, expandRelated = false, relatedLevels = 0,
            includeReferenced = false, expandReferenced = false,
            query = param.authorSlug.orEmpty(), dsl = 1
        ).body()?.results.orEmpty()
}
