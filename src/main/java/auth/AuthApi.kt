package auth

import android.content.Context
import com.auth0.android.Auth0
import com.sylavel.au.newsauthapi.auth.model.AuthenticationConfig

/** The sign-in service's client for the app's other services: the app's client id, the tenant once initialised. */
class AuthApi(private val config: AuthenticationConfig) {
    val appId: String get() = config.clientId

    var account: Auth0? = null
        private set

    fun init(context: Context) {
        account = Auth0(config.clientId, config.domain)
    }
}
