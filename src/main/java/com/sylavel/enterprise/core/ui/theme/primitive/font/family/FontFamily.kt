/*
 * Holds the primary and secondary font-family tokens, each pairing a dotted name with a Compose
 * font family, plus a private map of overrides keyed by token name. Construction builds both
 * tokens, then validates the map and throws if it is rejected. After that, resolve returns the
 * override stored under a name, or the caller's default when there is none.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.font.family

import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamilyNamespaces.FONT_FAMILY_PRIMARY
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamilyNamespaces.FONT_FAMILY_ROOT_NAMESPACE
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamilyNamespaces.FONT_FAMILY_SECONDARY
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.family.FontFamilyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

public open class FontFamily(
    private val customTokens: Map<String, FontFamilyToken> = emptyMap(),
    primaryValue: ComposeFontFamily = InterFontFamily,
    secondaryValue: ComposeFontFamily = InterFontFamily,
) : TokenStorage<FontFamilyToken>, Namespace {
    override val namespace: String = FONT_FAMILY_ROOT_NAMESPACE

    // Tokens
    public val primary: FontFamilyToken = FontFamilyToken(
        name = FONT_FAMILY_PRIMARY,
        value = primaryValue,
    )

    public val secondary: FontFamilyToken = FontFamilyToken(
        name = FONT_FAMILY_SECONDARY,
        value = secondaryValue,
    )

    /**
     * Kept after primary and secondary so both are set before collectNamespaces(this) reads this
     * instance, because Kotlin runs initializers in declaration order; a rejected map throws
     * IllegalArgumentException with the "fontFamily" conflict message.
     */
    init {
        require(areCustomTokensValid(customTokens)) {
            createConflictErrorMessage(namespace = namespace)
        }
    }

    override fun resolve(
        tokenName: String,
        default: FontFamilyToken,
    ): FontFamilyToken {
        // With customTokens = {"fontFamily.primary" to t}, resolve("fontFamily.primary", primary)
        // returns t; any other name, or an empty map, returns default.
        return customTokens[tokenName] ?: default
    }

    override fun areCustomTokensValid(customTokens: Map<String, FontFamilyToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)

}
