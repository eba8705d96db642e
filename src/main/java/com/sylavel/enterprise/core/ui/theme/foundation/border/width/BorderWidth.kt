/*
 * Holds the theme's four border width tokens, each pairing a name from BorderWidthNamespace with a
 * SizingToken value drawn from a Sizing scale unless the caller passes one. The token fields are
 * built first, then init validates customTokens and throws on failure. resolve returns the
 * customTokens entry for a name and otherwise the given default.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.border.width

import com.sylavel.enterprise.core.ui.theme.foundation.border.width.BorderWidthNamespace.BORDER_WIDTH_0
import com.sylavel.enterprise.core.ui.theme.foundation.border.width.BorderWidthNamespace.BORDER_WIDTH_10
import com.sylavel.enterprise.core.ui.theme.foundation.border.width.BorderWidthNamespace.BORDER_WIDTH_20
import com.sylavel.enterprise.core.ui.theme.foundation.border.width.BorderWidthNamespace.BORDER_WIDTH_30
import com.sylavel.enterprise.core.ui.theme.foundation.border.width.BorderWidthNamespace.BORDER_WIDTH_ROOT_NAMESPACE
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.borderwidth.BorderWidthToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * Defaults read the earlier sizing parameter and map 0 to sizing0, 10 to sizing025, 20 to sizing05
 * and 30 to sizing10.
 */
class BorderWidth(
    val sizing: Sizing = defaultSizing,
    borderWidth0Value: SizingToken = sizing.sizing0,
    borderWidth10Value: SizingToken = sizing.sizing025,
    borderWidth20Value: SizingToken = sizing.sizing05,
    borderWidth30Value: SizingToken = sizing.sizing10,
    val customTokens: Map<String, BorderWidthToken> = emptyMap()
) : TokenStorage<BorderWidthToken>, Namespace {
    override val namespace: String = BORDER_WIDTH_ROOT_NAMESPACE

    // Foundation tokens
    val borderWidth0 = BorderWidthToken(
        BORDER_WIDTH_0,
        borderWidth0Value
    )
    val borderWidth10 = BorderWidthToken(
        BORDER_WIDTH_10,
        borderWidth10Value
    )
    val borderWidth20 = BorderWidthToken(
        BORDER_WIDTH_20,
        borderWidth20Value
    )
    val borderWidth30 = BorderWidthToken(
        BORDER_WIDTH_30,
        borderWidth30Value
    )

    /**
     * Runs after the fields above. A failed check makes require throw IllegalArgumentException
     * with the conflict message built from namespace, which is already set.
     */
    init {
        require(areCustomTokensValid(customTokens)) {
            namespace.createConflictErrorMessage()
        }
    }

    /**
     * The token fields keep their constructor values, so overrides reach callers only here. An
     * empty map, or a name missing from it, returns default unchanged.
     */
    override fun resolve(
        tokenName: String,
        default: BorderWidthToken
    ): BorderWidthToken {
        return customTokens[tokenName] ?: default
    }

    override fun areCustomTokensValid(customTokens: Map<String, BorderWidthToken>): Boolean {
        return collectNamespaces().validateTokens(customTokens)
    }
}
