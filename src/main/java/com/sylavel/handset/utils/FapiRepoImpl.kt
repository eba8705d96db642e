/*
 * Serves the recipe feature's data requests. Each call returns a cold flow that, when collected,
 * asks one repository or the bundled recipe_config resource and emits one value. The site map and
 * search terms are parsed from the raw resource on every collection, and missing fields are
 * emitted as empty lists.
 */
package com.sylavel.handset.utils

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylavel.couriermail.R
import com.sylavel.torvitec.analytics.tracker.RecipeMetaData
import com.sylavel.torvitec.interfaces.FapiRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import recipe.RecipeRepository
import recipemodel.RecipeDetail
import recipes.BatchRecipesRepository
import recipes.Recipe
import recipes.RecipeCollectionGalleryRepository
import recipes.RecipeCollectionGalleryRequestParam
import recipes.RecipeSection
import recipes.RecipesRepository
import recipes.RecipesRequest
import trendingrecipes.TrendingRecipeRepository

/**
 * The recipe API through its repositories; the site map and the suggested search terms come with
 * the app (res/raw/recipe_config.json).
 */
class FapiRepoImpl(
    private val recipeCollectionGalleryRepository: RecipeCollectionGalleryRepository,
    private val recipeRepository: RecipeRepository,
    private val batchRecipesRepository: BatchRecipesRepository,
    private val trendingRecipeRepository: TrendingRecipeRepository,
    private val application: Application,
    private val recipesRepository: RecipesRepository,
) : FapiRepo {

    /**
     * Gson fills these fields by name from the JSON and leaves absent ones null, which is why the
     * callers use orEmpty.
     */
    private class RecipeConfig(val siteMap: List<RecipeSection>?, val searchTerms: List<String>?)

    private fun config(): RecipeConfig =
        application.resources.openRawResource(R.raw.recipe_config).reader().use {
            /**
             * The anonymous TypeToken carries the RecipeConfig type to Gson, and use closes the
             * reader after parsing.
             */
            Gson().fromJson(it, object : TypeToken<RecipeConfig>() {}.type)
        }

    /** Emits nothing when the API has no such recipe. */
    override suspend fun fetchRecipeDetailById(recipeId: String?): Flow<RecipeDetail> = flow {
        // A null id is sent as an empty string. A null result emits nothing, so the flow completes
        // without a value.
        recipeRepository.fetch(recipeId.orEmpty())?.let { recipe ->
            val metaData = RecipeMetaData(recipe.id, recipe.title, recipe.author, recipe.dateUpdated, recipe.tags?.joinToString(","), "")
            // Tags are comma-joined, so [quick, vegan] gives "quick,vegan"; null tags stay null.
            emit(RecipeDetail(recipe, metaData, "", "recipe"))
        }
    }

    /**
     * Re-reads recipe_config each time the flow is collected.
     */
    override suspend fun fetchSiteMap(): Flow<List<RecipeSection>> = flow {
        emit(config().siteMap.orEmpty())
    }

    override suspend fun getDeliciousSearchTerms(): Flow<List<String>> = flow {
        emit(config().searchTerms.orEmpty())
    }

    override suspend fun getTrendingRecipesIds(url: String) = flow {
        emit(trendingRecipeRepository.fetch(url))
    }

    override suspend fun getRecipeSearch(recipesRequest: RecipesRequest) = flow {
        emit(recipesRepository.search(recipesRequest))
    }

    override suspend fun fetchRecipeByIds(recipeIds: String): Flow<List<Recipe>> = flow {
        emit(batchRecipesRepository.fetch(recipeIds))
    }

    override suspend fun fetchRecipeCollectionGallery(
        recipeCollectionGalleryRequestParam: RecipeCollectionGalleryRequestParam?
    ): Flow<List<Recipe>> = flow {
        // A null request emits an empty list without calling the repository.
        emit(recipeCollectionGalleryRequestParam?.let { recipeCollectionGalleryRepository.fetch(it) }.orEmpty())
    }
}
