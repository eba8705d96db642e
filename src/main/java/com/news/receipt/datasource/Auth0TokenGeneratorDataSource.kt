package com.news.receipt.datasource

import android.content.Context
import com.google.gson.JsonParser
import com.news.receipt.utils.ReceiptServicePreference
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Gets the receipt services' token from the sign-in site (client credentials) and keeps it until refused. */
class Auth0TokenGeneratorDataSource(context: Context, private val clientId: String?, private val clientSecret: String?) {
    private val preference = ReceiptServicePreference(context)
    private val client = OkHttpClient()
    private var token: String? = null

    @Synchronized
    fun token(refresh: Boolean): String? {
        if (!refresh && token != null) return token
        val site = preference.getSiteId() ?: return null
        if (clientId == null || clientSecret == null) return null
        val body = FormBody.Builder().add("grant_type", "client_credentials").add("client_id", clientId)
            .add("client_secret", clientSecret).build()
        token = try {
            client.newCall(Request.Builder().url("https://$site/oauth/token").post(body).build()).execute().use { response ->
                if (!response.isSuccessful) null
                else JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject.get("access_token")?.asString
            }
        } catch (e: Exception) {
            null
        }
        return token
    }
}
