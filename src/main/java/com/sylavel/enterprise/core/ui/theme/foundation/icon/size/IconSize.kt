/*
 * Wraps six Sizing tokens as named icon-size tokens and holds custom sizes in tokens, which are
 * checked at construction. The xxs to xl parameters are plain SizingTokens that the body wraps in
 * IconSizeTokens, so callers pass sizes and read tokens. It is a plain class, not a data class, so
 * two instances with the same sizes are not equal.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon.size

import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.icon.size.IconSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * Icon sizes from extra small to extra large, each referring to a Sizing token, so remapping a
 * size or changing the Sizing resizes every icon drawn with it. tokens holds custom sizes.
 */
class IconSize(
    val sizing: Sizing = defaultSizing,
    xxs: SizingToken = sizing.sizing30,
    xs: SizingToken = sizing.sizing40,
    sm: SizingToken = sizing.sizing50,
    md: SizingToken = sizing.sizing60,
    lg: SizingToken = sizing.sizing70,
    xl: SizingToken = sizing.sizing80,
    val tokens: Map<String, IconSizeToken> = emptyMap(),
) : TokenStorage<IconSizeToken>, Namespace {

    override val namespace: String = "iconSize"

    /**
     * Each property shadows its constructor parameter. With the defaults, xxs wraps
     * sizing.sizing30 as "iconSize.xxs". Passing sizing.sizing50 keeps the name and changes only
     * the size.
     */
    val xxs = IconSizeToken("iconSize.xxs", xxs)
    val xs = IconSizeToken("iconSize.xs", xs)
    val sm = IconSizeToken("iconSize.sm", sm)
    val md = IconSizeToken("iconSize.md", md)
    val lg = IconSizeToken("iconSize.lg", lg)
    val xl = IconSizeToken("iconSize.xl", xl)

    /**
     * Declared after namespace and the six size properties, so it runs once they are set.
     */
    init {
        // A failed check throws IllegalArgumentException, and the conflict message is built only
        // in that case.
        require(areCustomTokensValid(tokens)) { createConflictErrorMessage(namespace) }
    }

    /**
     * Only the custom tokens are searched. A built-in size such as md comes back only when it is
     * passed as the default.
     */
    override fun resolve(tokenName: String, default: IconSizeToken): IconSizeToken =
        tokens[tokenName] ?: default

    override fun areCustomTokensValid(customTokens: Map<String, IconSizeToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)
}
