package com.auth0.android.result

import android.util.Base64
import org.json.JSONObject
import java.util.Date

/**
 * Stands in for the Auth0 SDK's Credentials: the tokens a login returns, with the user the ID
 * token names.
 */
class Credentials(
    val idToken: String,
    val accessToken: String,
    val type: String,
    val refreshToken: String?,
    val expiresAt: Date,
    val scope: String?,
) {
    /** The user the ID token (a JWT) names: its `sub` and `email` claims. */
    val user: UserProfile
        get() {
            val payload = idToken.split(".").getOrNull(1).orEmpty()
            val claims = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            return UserProfile(claims.optString("sub"), claims.optString("email").ifEmpty { null })
        }
}

/** Stands in for the Auth0 SDK's UserProfile: the signed-in user's id and email. */
class UserProfile(private val id: String, val email: String?) {
    fun getId(): String = id
}
