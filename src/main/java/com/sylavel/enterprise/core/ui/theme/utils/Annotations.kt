package com.sylavel.enterprise.core.ui.theme.utils

object Annotations {
    /**
     * Shared message for deprecated tokens.
     */
    object Deprecated {
        const val TOKEN_DEPRECATED = "This token is deprecated and will be removed in future versions"
    }
}
