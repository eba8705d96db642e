/*
 * Retrofit endpoint that fetches a token with caller-supplied headers; the suspend call returns
 * the parsed response body.
 */
package com.sylavel.torvitec.coral.service

import com.sylavel.torvitec.coral.model.CoralTokenResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface CoralService {
    @GET("token")
    suspend fun getCoralToken(
        @HeaderMap headers: Map<String, String>
    ): CoralTokenResponse
}
