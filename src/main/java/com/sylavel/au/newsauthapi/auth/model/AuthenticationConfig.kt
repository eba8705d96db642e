package com.sylavel.au.newsauthapi.auth.model

/** The sign-in tenant (its base URL) and the app's client id there. */
data class AuthenticationConfig(val domain: String, val clientId: String)
