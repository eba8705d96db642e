package com.auth0.android

/**
 * Stands in for the Auth0 SDK's account (client id and tenant domain). The domain is the base URL
 * of the authentication server, here the local stand-in server.
 */
class Auth0(val clientId: String, val domain: String) {
    /** The domain as a base URL ending in a slash. */
    val domainUrl: String get() = if (domain.endsWith("/")) domain else "$domain/"
}
