/*
 * Retrofit service: a GET on the relative path location returns a LocationSection.
 */
package com.sylavel.commonapi.service

import com.sylavel.commonapi.model.location.LocationSection
import retrofit2.http.GET

interface LocationAPI {
    @GET("location")
    suspend fun getLocation(): LocationSection
}
