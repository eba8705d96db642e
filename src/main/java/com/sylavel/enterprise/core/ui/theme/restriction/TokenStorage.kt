package com.sylavel.enterprise.core.ui.theme.restriction

/**
 * A group of theme tokens that callers may extend with custom tokens under names of their own.
 */
interface TokenStorage<T> {
    /**
     * The custom token stored under tokenName, or default when there is none.
     */
    fun resolve(tokenName: String, default: T): T

    /**
     * False when a custom token name reuses a namespace the group already defines.
     */
    fun areCustomTokensValid(customTokens: Map<String, T>): Boolean
}
