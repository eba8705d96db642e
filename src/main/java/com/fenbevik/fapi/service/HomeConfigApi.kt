/*
 * Loads two fixed JSON files relative to the base URL as untyped lists. Because the body is
 * returned directly, a non-2xx status throws HttpException.
 */
package com.fenbevik.fapi.service

import retrofit2.http.GET

interface HomeConfigApi {
    @GET("taste-popular-homepage.json")
    suspend fun getPopularRecipes(
    ): MutableList<Any>

    @GET("app_quick_buttons.json")
    suspend fun getQuickButton(
    ): MutableList<Any>
}
