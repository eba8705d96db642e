package com.news.receipt.api

import com.news.receipt.model.Auth0UserInfo
import com.news.receipt.model.PublisherRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** The commerce API: a reader's account by email (base64) and the publishing of a store subscription to it. */
interface CommerceApi {
    @GET("v1/users/{email}")
    suspend fun getUserInformation(@Path("email") encodedEmail: String): Auth0UserInfo?

    @PUT("v1/users/{userId}/customers/{customerId}/subscriptions")
    suspend fun updateSubscriptionStatus(@Path("userId") userId: String, @Path("customerId") customerId: String, @Body request: PublisherRequest): String
}
