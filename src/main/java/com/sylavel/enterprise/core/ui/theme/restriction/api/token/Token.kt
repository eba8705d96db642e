package com.sylavel.enterprise.core.ui.theme.restriction.api.token

/**
 *  Base interface for theme tokens that the design system offers to consumers.
 */
interface Token<T> : Namespace {
    override val namespace: String

    /**
     * Resolved value handed to Compose APIs.
     */
    val value: T
}
