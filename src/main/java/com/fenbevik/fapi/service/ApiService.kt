/*
 * Declares the Retrofit endpoints for recipes, collections, videos and conversation queries.
 * Retrofit generates the implementation and turns each parameter into a path segment or
 * query-string entry, and each suspend call into one HTTP GET. Every method returns a Retrofit
 * Response, so a non-2xx status arrives as an unsuccessful Response rather than an exception, and
 * callers must check it before reading the body. All calls except getTrendingRecipeIds and
 * getRecipeBatch send Cache-Control: no-store, so a configured HTTP cache does not keep their
 * results.
 */
package com.fenbevik.fapi.service

import com.fenbevik.fapi.model.collections.BatchRecipesApiResponse
import com.fenbevik.fapi.model.collections.GalleryApiResponse
import com.fenbevik.fapi.model.collections.RecipesApiResponse
import com.fenbevik.fapi.model.recipe.models.RecipeResponse
import com.fenbevik.fapi.model.trendingrecipe.TrendingRecipeIdDataResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Fetches one recipe by id. The three related flags are Int here, unlike the Boolean flags of
     * the batch and search calls, so the server receives numeric values such as includeRelated=1.
     */
    @Headers("Cache-Control: no-store")
    @GET("recipes/{id}")
    suspend fun getRecipe(
        @Path("id") recipeId: String,
        @Query("includeRelated") includeRelated: Int,
        @Query("expandRelated") expandRelated: Int,
        @Query("relatedLevels") relatedLevels: Int,
    ): Response<RecipeResponse>


    @GET
    suspend fun getTrendingRecipeIds(@Url url: String): Response<List<TrendingRecipeIdDataResponse>?>

    /**
     * The whole recipeIds string fills one path segment, so the caller decides how several ids are
     * combined. There is no no-store header here, so this response may be stored if an HTTP cache
     * is configured.
     */
    @GET("recipes/batch/{recipeIds}")
    suspend fun getRecipeBatch(
        @Path("recipeIds") recipeIds: String,
        @Query("includeRelated") includeRelated: Boolean,
        @Query("expandRelated") expandRelated: Boolean,
        @Query("relatedLevels") relatedLevels: Int,
        @Query("includeReferenced") includeReferenced: Boolean,
        @Query("expandReferenced") expandReferenced: Boolean,
    ): Response<BatchRecipesApiResponse>

    /**
     * Hits the same recipes/search endpoint as getRecipeSearch, but with Int flags and an untyped
     * Any body that callers must convert themselves.
     */
    @Headers("Cache-Control: no-store")
    @GET("recipes/search")
    suspend fun getSimilarRecipe(
        @Query("q") query: String,
        @Query("filter") filter: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("fields") fields: String,
        @Query("sort") sort: String,
        @Query("includeRelated") includeRelated: Int,
        @Query("expandRelated") expandRelated: Int,
        @Query("relatedLevels") relatedLevels: Int,
        @Query("dsl") dsl: Int,
    ): Response<Any>

    /**
     * Same collections/search endpoint as getCollections, but without q, sort or fields, so the
     * selection comes only from filter.
     */
    @Headers("Cache-Control: no-store")
    @GET("collections/search")
    suspend fun getCollectionBySlug(
        @Query("filter") filter: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("includeRelated") includeRelated: Int,
        @Query("expandRelated") expandRelated: Int,
        @Query("relatedLevels") relatedLevels: Int,
        @Query("dsl") dsl: Int,
    ): Response<Any>

    /**
     * Compared with getCollectionBySlug, this adds q, sort, fields and the referenced flags, and
     * sends the related flags as Booleans. The body stays untyped.
     */
    @Headers("Cache-Control: no-store")
    @GET("collections/search")
    suspend fun getCollections(
        @Query("q") query: String,
        @Query("filter") filter: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sort") sort: String,
        @Query("fields") fields: String,
        @Query("includeRelated") includeRelated: Boolean,
        @Query("expandRelated") expandRelated: Boolean,
        @Query("relatedLevels") relatedLevels: Int,
        @Query("includeReferenced") includeReferenced: Boolean,
        @Query("expandReferenced") expandReferenced: Boolean,
        @Query("dsl") dsl: Int,
    ): Response<Any>

    /**
     * Retrofit omits a query parameter whose value is null, so passing null for llm sends no llm
     * key. Otherwise this matches getRecipeSearch without its dsl parameter.
     */
    @Headers("Cache-Control: no-store")
    @GET("recipes/search")
    suspend fun getAiRecipeSearch(
        @Query("q") query: String,
        @Query("llm") llm: Int?,
        @Query("filter") filter: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("fields") fields: String,
        @Query("sort") sort: String,
        @Query("includeRelated") includeRelated: Boolean,
        @Query("expandRelated") expandRelated: Boolean,
        @Query("relatedLevels") relatedLevels: Int,
        @Query("includeReferenced") includeReferenced: Boolean,
        @Query("expandReferenced") expandReferenced: Boolean,
    ): Response<RecipesApiResponse>


    /**
     * The collection id goes in the path while offset and pageSize page through it. The body is
     * typed as GalleryApiResponse.
     */
    @Headers("Cache-Control: no-store")
    @GET("collections/{id}")
    suspend fun getRecipeCollectionGallery(
        @Path("id") collectionId: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("includeRelated") includeRelated: Boolean,
        @Query("expandRelated") expandRelated: Boolean,
        @Query("relatedLevels") relatedLevels: Int,
        @Query("includeReferenced") includeReferenced: Boolean,
        @Query("expandReferenced") expandReferenced: Boolean,
        @Query("q") query: String,
        @Query("dsl") dsl: Int,
    ): Response<GalleryApiResponse>

    /**
     * Typed counterpart of getSimilarRecipe, with Boolean related and referenced flags and a
     * RecipesApiResponse body.
     */
    @Headers("Cache-Control: no-store")
    @GET("recipes/search")
    suspend fun getRecipeSearch(
        @Query("q") query: String,
        @Query("filter") filter: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("fields") fields: String,
        @Query("sort") sort: String,
        @Query("includeRelated") includeRelated: Boolean,
        @Query("expandRelated") expandRelated: Boolean,
        @Query("relatedLevels") relatedLevels: Int,
        @Query("includeReferenced") includeReferenced: Boolean,
        @Query("expandReferenced") expandReferenced: Boolean,
        @Query("dsl") dsl: Int,
    ): Response<RecipesApiResponse>

    /**
     * Video search adds an output parameter that the other searches lack. Its body is untyped Any.
     */
    @Headers("Cache-Control: no-store")
    @GET("videos/search")
    suspend fun getVideos(
        @Query("q") query: String,
        @Query("fields") fields: String,
        @Query("filter") filter: String,
        @Query("sort") sort: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("includeRelated") includeRelated: Boolean,
        @Query("expandRelated") expandRelated: Boolean,
        @Query("relatedLevels") relatedLevels: Int,
        @Query("includeReferenced") includeReferenced: Boolean,
        @Query("expandReferenced") expandReferenced: Boolean,
        @Query("output") output: String,
        @Query("dsl") dsl: Int,
    ): Response<Any>

    /**
     * offset, pageSize and relatedLevels are nullable, and Retrofit drops each one passed as null,
     * so the request carries only the values given.
     */
    @Headers("Cache-Control: no-store")
    @GET("conversation")
    suspend fun getChatResponse(
        @Query("q") query: String,
        @Query("allergens") allergens: String,
        @Query("categoriesToInclude") categoriesToInclude: String,
        @Query("uuid") uuid: String,
        @Query("session_id") sessionId: String,
        @Query("filter") filter: String,
        @Query("offset") offset: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("fields") fields: String,
        @Query("sort") sort: String,
        @Query("includeRelated") includeRelated: Boolean,
        @Query("expandRelated") expandRelated: Boolean,
        @Query("relatedLevels") relatedLevels: Int?,
        @Query("includeReferenced") includeReferenced: Boolean,
        @Query("expandReferenced") expandReferenced: Boolean,
    ): Response<RecipesApiResponse>
}
