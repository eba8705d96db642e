/*
 * Builds the sign-in configuration from two string resources.
 */
package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.au.newsauthapi.auth.model.AuthenticationConfig
import com.sylavel.couriermail.R

/** The sign-in settings (auth0_domain, auth0_client_id). */
object AuthConfigHelper {
    /**
     * Builds a new config on each call, with the domain first and then the client id.
     */
    fun getAuthConfig(context: Context): AuthenticationConfig =
        AuthenticationConfig(context.getString(R.string.auth0_domain), context.getString(R.string.auth0_client_id))
}
