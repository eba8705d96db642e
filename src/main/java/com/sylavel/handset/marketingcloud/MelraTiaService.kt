package com.sylavel.handset.marketingcloud

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The marketing cloud: the contact key that it keeps for a user id. */
interface MelraTiaService {
    @GET("contact-key/{id}")
    suspend fun getContactKey(@Path("id") deviceId: String): Response<String>
}
