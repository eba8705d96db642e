/*
 * Fetches a bearer token from the sign-in service's token endpoint with the client-credentials
 * grant and caches it in memory, so callers can take the cached token first and force a new fetch
 * only after the service refuses it.
 */
package com.news.receipt.datasource

import android.content.Context
import com.google.gson.JsonParser
import com.sylavel.couriermail.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Gets the receipt services' token from the sign-in service (client credentials) and keeps it until refused. */
class Auth0TokenGeneratorDataSource(context: Context, private val clientId: String?, private val clientSecret: String?) {
    private val tokenUrl = context.getString(R.string.auth0_domain) + "oauth/token"
    private val client = OkHttpClient()
    private var token: String? = null

    /**
     * Synchronized, so concurrent callers fetch one at a time and a caller that waited gets the
     * token just cached instead of posting again.
     */
    @Synchronized
    fun token(refresh: Boolean): String? {
        if (!refresh && token != null) return token
        if (clientId == null || clientSecret == null) return null
        val body = FormBody.Builder().add("grant_type", "client_credentials").add("client_id", clientId)
            .add("client_secret", clientSecret).build()
        // A failed status, a reply without access_token or any exception stores null, so the next
        // call fetches again rather than returning the old token.
        token = try {
            client.newCall(Request.Builder().url(tokenUrl).post(body).build()).execute().use { response ->
                if (!response.isSuccessful) null
                else JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject.get("access_token")?.asString
            }
        } catch (e: Exception) {
            null
        }
        return token
    }
}
