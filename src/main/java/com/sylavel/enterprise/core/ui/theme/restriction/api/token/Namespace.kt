package com.sylavel.enterprise.core.ui.theme.restriction.api.token

/**
 * Namespace for theme tokens.
 */
interface Namespace {
    /**
     * Key that identifies a token within its theme group.
     */
    val namespace: String
}
