/*
 * Talks to the commerce backend through Retrofit. The constructor picks a base URL from the stored
 * environment setting and builds an HTTP client with token-refresh, API-key and logging
 * interceptors; the suspend methods then call CommerceApi through that client. getUserInfo looks
 * up a user by a Base64 form of their email, and validateEmail turns that lookup into a yes or no
 * answer. publisherAccount sends a Play purchase, together with the app, site and product ids read
 * from ReceiptServicePreference, to link it to a user and customer.
 */
package com.news.receipt.datasource

import android.content.Context
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.news.receipt.DataSource
import com.sylavel.couriermail.R
import com.news.receipt.api.CommerceApi
import com.news.receipt.getTAG
import com.news.receipt.model.AccountOrderInfo
import com.news.receipt.model.Auth0UserInfo
import com.news.receipt.model.PublisherRequest
import com.news.receipt.model.PublisherRequest.GoogleSubscription
import com.news.receipt.model.PublisherRequest.IntendedOrder
import com.news.receipt.network.AuthTokenRefreshInterceptor
import com.news.receipt.network.CommerceApiInterceptor
import com.news.receipt.network.ReceiptServiceEndpointException
import com.news.receipt.network.setNewsTimeout
import com.news.receipt.utils.ReceiptServicePreference
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class CommerceDataSource(
    context: Context,
    commerceApiKey: String,
    auth0ClientId: String?,
    auth0ClientSecret: String?
) {
    private var api: CommerceApi
    private val auth0TokenGeneratorDataSource: Auth0TokenGeneratorDataSource = Auth0TokenGeneratorDataSource(context, auth0ClientId, auth0ClientSecret)
    /**
     * Read once in init to choose the environment, and again on each publisherAccount call for the
     * stored ids.
     */
    private val preference: ReceiptServicePreference

    init {
        preference = ReceiptServicePreference(context)
        // The when covers every DataSource value: SIT and UAT use fixed hosts, and PROD reads its
        // URL from a string resource.
        val baseUrl = when (preference.dataSource) {
            DataSource.SIT -> "https://sit.commerceapi.publisher.example"
            DataSource.UAT -> "https://uat.commerceapi.publisher.example"
            DataSource.PROD -> context.getString(R.string.commerce_api_base_url)
        }

        // OkHttp runs application interceptors in the order they are added, so token refresh runs
        // first, then the API-key step, and the body logger sees the request after both have
        // changed it.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(AuthTokenRefreshInterceptor(auth0TokenGeneratorDataSource))
            .addInterceptor(CommerceApiInterceptor(context, commerceApiKey))
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        val okHttpClient = setNewsTimeout(httpClient).build()

        // The scalars converter is registered before Gson, so String and primitive bodies go as
        // plain text and every other type is handled by Gson.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        api = retrofit.create(CommerceApi::class.java)
    }

    suspend fun getUserInfo(email: String): Auth0UserInfo? {
        // NO_WRAP keeps the encoded email on one line with no trailing newline, so it stays a
        // single value in the request; for example "ab" becomes "YWI=".
        val encodeUrl = Base64.encodeToString(email.toByteArray(), Base64.NO_WRAP)
        return api.getUserInformation(encodeUrl)
    }

    @Throws(ReceiptServiceEndpointException::class)
    suspend fun publisherAccount(
        userId: String,
        customerId: String,
        purchase: Purchase?,
        formattedPrice: String?,
        priceAmountMicros: String?,
        priceCurrencyCode: String?
    ): Boolean {
        val appId = preference.getAppId()
        val siteId = preference.getSiteId()
        val sku = preference.getProductId()

        // If a stored id or the purchase is missing, the method returns false without making a
        // network call, whereas a backend failure throws instead.
        if (appId == null || sku == null || siteId == null || purchase == null) {
            return false
        }

        val intendedOrder = listOf(IntendedOrder(true, siteId))
        // productId is the purchase's first SKU and productIds holds the stored product id; the
        // price values are passed through unchanged from the caller.
        val googleSubscription = GoogleSubscription(
            autoRenewing = purchase.isAutoRenewing,
            priceDisplayValue = formattedPrice,
            orderId = purchase.orderId,
            packageName = appId,
            priceValue = priceAmountMicros,
            priceCurrencyCode = priceCurrencyCode,
            productId = purchase.skus[0],
            productIds = listOf(sku),
            purchaseState = purchase.purchaseState,
            purchaseToken = purchase.purchaseToken,
            purchaseTime = purchase.purchaseTime,
        )
        val request = PublisherRequest(googleSubscription, intendedOrder)

        try {
            api.updateSubscriptionStatus(userId, customerId, request)
        } catch (ex: Exception) {
            // For HTTP errors the message is the code field of the JSON error body read as
            // AccountOrderInfo, and it becomes the text "null" when nothing parses or code is
            // absent. Other exceptions use their message, which is also "null" when there is none.
            val errorMessage = if (ex is HttpException) {
                val gson = Gson()
                val type = object : TypeToken<AccountOrderInfo>() {}.type
                val response: AccountOrderInfo? = gson.fromJson(ex.response()?.errorBody()?.charStream(), type)
                response?.code.toString()
            } else {
                ex.message.toString()
            }

            Log.e(getTAG(this), errorMessage)
            // Every failure of the update call ends up as ReceiptServiceEndpointException, so true
            // is returned only after the call completes.
            throw ReceiptServiceEndpointException(errorMessage)
        }

        return true
    }

    suspend fun validateEmail(email: String): Boolean {
        return try {
            val userInfo = getUserInfo(email)
            // The result is true only when the lookup returns a user whose username is set; a null
            // result or any exception gives false.
            userInfo?.username != null
        } catch (ex: Exception) {
            Log.e(getTAG(this), ex.message.toString())
            false
        }
    }
}
