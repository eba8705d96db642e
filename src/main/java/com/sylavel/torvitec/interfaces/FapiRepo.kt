package com.sylavel.torvitec.interfaces

import kotlinx.coroutines.flow.Flow
import request.RecipeCollectionGalleryRequestParam
import request.RecipesRequest

/**
 * Each fetch returns an untyped Flow, so callers must cast the emitted values.
 */
interface FapiRepo {

    suspend fun fetchRecipeDetailById(recipeId: String?): Flow<*>
    suspend fun fetchSiteMap(): Flow<*>
    suspend fun getDeliciousSearchTerms(): Flow<*>
    suspend fun getTrendingRecipesIds(url: String): Flow<*>
    suspend fun getRecipeSearch(recipesRequest: RecipesRequest): Flow<*>
    suspend fun fetchRecipeByIds(recipeIds: String): Flow<*>
    suspend fun fetchRecipeCollectionGallery(recipeCollectionGalleryRequestParam: RecipeCollectionGalleryRequestParam?): Flow<*>
}
