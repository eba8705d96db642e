/*
 * Contract for loading recipe data: details, site map sections, search terms, trending ids, search
 * results and galleries. Each member suspends and returns a Flow, so callers invoke it inside a
 * coroutine and then collect the Flow for results.
 */
package com.sylavel.torvitec.interfaces

import com.fenbevik.fapi.model.collections.RecipesApiResponse
import kotlinx.coroutines.flow.Flow
import recipemodel.RecipeDetail
import recipes.Recipe
import recipes.RecipeCollectionGalleryRequestParam
import recipes.RecipeSection
import recipes.RecipesRequest
import recipes.TrendingRecipesResponse

interface FapiRepo {

    suspend fun fetchRecipeDetailById(recipeId: String?): Flow<RecipeDetail>
    suspend fun fetchSiteMap(): Flow<List<RecipeSection>>
    suspend fun getDeliciousSearchTerms(): Flow<List<String>>
    suspend fun getTrendingRecipesIds(url: String): Flow<TrendingRecipesResponse>
    suspend fun getRecipeSearch(recipesRequest: RecipesRequest): Flow<RecipesApiResponse>
    /**
     * Takes the ids as a single String, not a list.
     */
    suspend fun fetchRecipeByIds(recipeIds: String): Flow<List<Recipe>>
    suspend fun fetchRecipeCollectionGallery(recipeCollectionGalleryRequestParam: RecipeCollectionGalleryRequestParam?): Flow<List<Recipe>>
}
