/*
 * Retrofit service that loads the navigation menu from whatever URL each caller passes in.
 */
package com.sylavel.commonapi.service

import com.sylavel.commonapi.model.navigation.NavigationResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface NavigationApi {
    @GET
    suspend fun getMenu(@Url url: String): NavigationResponse
}
