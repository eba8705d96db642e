/*
 * Declares a Retrofit service for a content API that serves article pages by id, content lists by
 * route and author profiles, and that also fetches raw strings from any URL. Every request sends
 * the fixed "source" header. Some methods also send Cache-Control headers, which tell an HTTP
 * cache how stale a stored response may be. Suspend methods return the parsed body directly.
 * Methods that return Call send nothing until the caller executes or enqueues them.
 */
package com.sylavel.api.content.service.tcog

import com.sylavel.api.content.model.AbstractContent
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TcogAPI {
    /**
     * The leading slash makes this path resolve from the host root. The route endpoints without a
     * slash resolve relative to the base URL's path instead.
     */
    @GET("/wp-json/content/v1/article/page/{article_id}")
    @Headers("source: au.sylavel.mobileapps")
    suspend fun loadArticleContentById(
        @Path("article_id") section: String,
        @Query("spp_api_key") apiKey: String
    ): Content?

    @GET("wp-json/content/v1/newscorpau_get_content_by_route/")
    @Headers("source: au.sylavel.mobileapps")
    suspend fun loadSectionData2(@Query("route") section: String, @Query("spp_api_key") apiKey: String): TcogResponse?

    @GET
    @Headers("source: au.sylavel.mobileapps")
    fun getStringContent(@Url url: String): Call<String>

    @GET
    @Headers("source: au.sylavel.mobileapps")
    suspend fun getStringContent2(@Url url: String): String

    /**
     * max-stale=300 lets a cache return a response that is up to 300 seconds past its expiry. This
     * declaration sets no timeout.
     */
    @GET("wp-json/content/v1/newscorpau_get_content_by_route/")
    @Headers("Cache-Control:max-stale=300", "source: au.sylavel.mobileapps")
    fun loadSectionDataWithTimeout(@Query("route") section: String, @Query("spp_api_key") apiKey: String): Call<TcogResponse>

    /**
     * max-stale=604800 allows a cached response up to one week stale (7 × 86400 seconds).
     */
    @GET("wp-json/content/v1/newscorpau_get_content_by_route/")
    @Headers("Cache-Control:max-stale=604800", "source: au.sylavel.mobileapps")
    fun loadSectionDataCached(@Query("route") section: String, @Query("spp_api_key") apiKey: String): Call<TcogResponse>

    /**
     * The caller supplies the whole article URL, and the body is parsed as NewsStory.
     */
    @GET
    @Headers("source: au.sylavel.mobileapps")
    fun loadArticleData(@Url url: String): Call<NewsStory>

    /**
     * This has the same one-week staleness as loadSectionDataCached, but it suspends and returns
     * the response as non-null.
     */
    @GET("wp-json/content/v1/newscorpau_get_content_by_route/")
    @Headers("Cache-Control:max-stale=604800", "source: au.sylavel.mobileapps")
    suspend fun getContentsByRouteCached(@Query("route") section: String, @Query("spp_api_key") apiKey: String): TcogResponse

    /**
     * apiKey is nullable. Retrofit leaves out a query parameter whose value is null.
     */
    @GET("wp-json/content/v1/newscorpau_get_content_by_route/")
    @Headers("source: au.sylavel.mobileapps")
    suspend fun getContentsByRoute(@Query("route") section: String, @Query("spp_api_key") apiKey: String?): TcogResponse

    /**
     * The route and key are added as query parameters to the URL the caller passes.
     */
    @GET
    @Headers("source: au.sylavel.mobileapps")
    suspend fun getContentsByRoute(
        @Url url: String,
        @Query("route") section: String,
        @Query("spp_api_key") apiKey: String?
    ): TcogResponse

    /**
     * The author endpoint URL comes from the caller. A cached response may be up to 300 seconds
     * stale.
     */
    @Headers("Cache-Control:max-stale=300", "source: au.sylavel.mobileapps")
    @GET
    suspend fun getContentsByAuthorId(
        @Url url: String,
        @Query("spp_api_key") apiKey: String?
    ): TcogResponse

    /**
     * This returns a Call for the route endpoint and sends no cache header.
     */
    @GET("wp-json/content/v1/newscorpau_get_content_by_route/")
    @Headers("source: au.sylavel.mobileapps")
    fun loadSectionData(@Query("route") section: String, @Query("spp_api_key") apiKey: String): Call<TcogResponse>

    /**
     * This has the same request shape as loadSectionData.
     */
    @GET("wp-json/content/v1/newscorpau_get_content_by_route/")
    @Headers("source: au.sylavel.mobileapps")
    fun loadSectionData3(@Query("route") section: String, @Query("spp_api_key") apiKey: String): Call<TcogResponse>

    /**
     * This returns a Call for the article page, with no cache header.
     */
    @GET("/wp-json/content/v1/article/page/{article_id}")
    @Headers("source: au.sylavel.mobileapps")
    fun loadArticleContent(@Path("article_id") section: String, @Query("spp_api_key") apiKey: String): Call<Content>

    /**
     * A cached gallery page may be up to 300 seconds stale.
     */
    @GET("/wp-json/content/v1/article/page/{article_id}")
    @Headers("Cache-Control:max-stale=300", "source: au.sylavel.mobileapps")
    fun loadGalleryContent(
        @Path("article_id") articleId: String,
        @Query("spp_api_key") apiKey: String
    ): Call<Content>

    /**
     * The fixed template parameters sit in the path string, and t_product is appended after them.
     * max-age=0 refuses any cached copy that has aged at all.
     */
    @GET("/news/v3/authors/{author_id}?esi=true&t_contentType=text/plain&t_template=s3/h20-1.0/author_v3")
    @Headers("Cache-Control: max-age=0", "source: au.sylavel.mobileapps")
    fun loadAuthorDataWithCall(
        @Path("author_id") authorId: String,
        @Query("t_product") t_product: String
    ): Call<AbstractContent.AuthorProfile>

    /**
     * "get_related_posts&" is sent as a query flag with no value, and spp_api_key is appended
     * after it.
     */
    @GET("/wp-json/content/v1/newscorpau_get_authors_info/{author_id}?get_related_posts&")
    @Headers("Cache-Control: max-age=0", "source: au.sylavel.mobileapps")
    suspend fun loadAuthorData(
        @Path("author_id") authorId: String,
        @Query("spp_api_key") apiKey: String
    ): AbstractContent.AuthorProfile?

    @GET("/wp-json/content/v1/newscorpau_get_authors_info/{author_id}?get_related_posts&")
    @Headers("source: au.sylavel.mobileapps")
    fun loadFullAuthorData(@Path("author_id") authorId: String, @Query("spp_api_key") apiKey: String): Call<TcogResponse>
}
