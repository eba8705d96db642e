/*
 * Posts a JSON password grant to the domain's oauth/token path; a 200 answer becomes Credentials,
 * another status an AuthenticationException.
 */
package com.auth0.android.authentication

import com.auth0.android.Auth0
import com.auth0.android.result.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Date

/**
 * Stands in for the Auth0 SDK's authentication API client: a password login posted to the
 * tenant's /oauth/token endpoint (here the local stand-in server), which checks the credentials.
 */
class AuthenticationAPIClient(private val account: Auth0) {

    fun login(usernameOrEmail: String, password: String): LoginRequest = LoginRequest(usernameOrEmail, password)

    /**
     * Unlike the SDK's AuthenticationRequest, this one has no setters, so its scope stays fixed
     * and no parameter can be added before execute().
     */
    inner class LoginRequest(private val username: String, private val password: String) {
        /** Blocks until the server answers; a refused login throws [AuthenticationException]. */
        fun execute(): Credentials {
            val body = JSONObject()
                .put("grant_type", "password")
                .put("client_id", account.clientId)
                .put("username", username)
                .put("password", password)
                .put("scope", "openid profile email offline_access")
            val request = Request.Builder()
                .url(account.domainUrl + "oauth/token")
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
            val answer = try {
                OkHttpClient().newCall(request).execute().use { it.code to JSONObject(it.body?.string().orEmpty().ifEmpty { "{}" }) }
            } catch (e: Exception) {
                throw AuthenticationException("a0.network_error", "Failed to execute the network request")
            }
            val (code, json) = answer
            if (code != 200) {
                throw AuthenticationException(json.optString("error", "a0.sdk.internal_error"),
                    json.optString("error_description", "Something went wrong"))
            }
            return Credentials(
                idToken = json.getString("id_token"),
                accessToken = json.getString("access_token"),
                type = json.optString("token_type", "Bearer"),
                refreshToken = json.optString("refresh_token").ifEmpty { null },
                expiresAt = Date(System.currentTimeMillis() + json.optLong("expires_in", 86400) * 1000),
                scope = json.optString("scope").ifEmpty { null },
            )
        }
    }
}

/** Stands in for the Auth0 SDK's AuthenticationException: the error code and its description. */
class AuthenticationException(private val code: String, private val description: String) : Exception(description) {
    fun getCode(): String = code
    fun getDescription(): String = description
    val isCanceled: Boolean get() = code == "a0.authentication_canceled"
}
