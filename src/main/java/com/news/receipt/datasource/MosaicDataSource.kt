/*
 * Wraps the Mosaic receipt endpoints in a Retrofit client. The environment saved in
 * ReceiptServicePreference is read once, during construction, so it must be stored before this
 * class is built, and a later change needs a new instance. Every call sends the API key as a
 * header, AuthTokenRefreshInterceptor adds a bearer token, and HTTP errors surface as
 * ReceiptServiceEndpointException.
 */
package com.news.receipt.datasource

import android.content.Context
import com.news.receipt.DataSource
import com.sylavel.couriermail.R
import com.news.receipt.model.MosaicReceipt
import com.news.receipt.network.AuthTokenRefreshInterceptor
import com.news.receipt.network.ReceiptServiceEndpointException
import com.news.receipt.network.setNewsTimeout
import com.news.receipt.utils.ReceiptServicePreference
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The Mosaic receipt service: keeps the store receipts of the app's purchases, looked up by order id. */
class MosaicDataSource(context: Context, private val apiKey: String, clientId: String?, clientSecret: String?) {

    private interface MosaicApi {
        @GET("receipts/{orderId}")
        suspend fun getReceipt(@Header("x-api-key") apiKey: String, @Path("orderId") orderId: String): MosaicReceipt?

        @POST("receipts")
        suspend fun addReceipt(@Header("x-api-key") apiKey: String, @Body receipt: String): String
    }

    private val api: MosaicApi

    init {
        // SIT and UAT use fixed hosts and PROD reads its host from a string resource; an unset
        // preference reads back as PROD.
        val baseUrl = when (ReceiptServicePreference(context).dataSource) {
            DataSource.SIT -> "https://sit.mosaic.publisher.example/"
            DataSource.UAT -> "https://uat.mosaic.publisher.example/"
            DataSource.PROD -> context.getString(R.string.mosaic_base_url)
        }
        // The token interceptor retries a 401 once with a freshly fetched token, and
        // setNewsTimeout gives 30-second connect, read and write limits.
        val client = setNewsTimeout(
            OkHttpClient.Builder().addInterceptor(AuthTokenRefreshInterceptor(Auth0TokenGeneratorDataSource(context, clientId, clientSecret)))
        ).build()
        // The scalars converter comes first, so String bodies and replies, such as addReceipt's
        // raw receipt, go as plain text and are not JSON-quoted; Gson handles MosaicReceipt.
        api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(MosaicApi::class.java)
    }

    @Throws(ReceiptServiceEndpointException::class)
    suspend fun getReceipt(orderId: String): MosaicReceipt? = endpoint { api.getReceipt(apiKey, orderId) }

    @Throws(ReceiptServiceEndpointException::class)
    suspend fun addReceipt(receipt: String) {
        endpoint { api.addReceipt(apiKey, receipt) }
    }

    /**
     * Only HTTP error replies are turned into the endpoint exception, whose message is the status
     * code (a 404 gives "404"); network and parsing exceptions pass through unchanged.
     */
    private inline fun <T> endpoint(call: () -> T): T = try {
        call()
    } catch (e: HttpException) {
        throw ReceiptServiceEndpointException(e.code().toString())
    }
}
