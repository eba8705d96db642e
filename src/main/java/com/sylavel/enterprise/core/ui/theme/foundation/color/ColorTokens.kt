/*
 * Builds the theme's colour set. ColorTokens groups primary, text and border tokens, each group
 * under its own dotted namespace below "color", and extraColors adds named tokens that resolve
 * looks up. Construction checks the extra names with require, so a failed check throws
 * IllegalArgumentException carrying the conflict message. lightColorTokens and darkColorTokens
 * fill the same role names from one palette with different shades.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import androidx.compose.runtime.Stable
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * Semantic colours: each names a role ("color.primary.resting") and points at a palette token,
 * so a theme changes its look by pointing the roles at other palette colours. extraColors adds
 * colour tokens under names of their own; a name that reuses a defined namespace is rejected.
 */
@Stable
data class ColorTokens(
    val primary: PrimaryColorTokens,
    val text: TextColorTokens,
    val border: BorderColorTokens,
    val extraColors: Map<String, ColorToken> = emptyMap(),
) : TokenStorage<ColorToken>, Namespace {

    /**
     * The root namespace. The groups extend it, as in "color.primary".
     */
    override val namespace: String = "color"

    /**
     * Declared after namespace, so the check runs once namespace and the constructor groups are
     * set and collectNamespaces(this) sees them. Moved above namespace, it would run while
     * namespace is still unset.
     */
    init {
        require(areCustomTokensValid(extraColors)) { createConflictErrorMessage(namespace) }
    }

    /**
     * Only extraColors is searched. resolve("color.brand", d) returns the extra token when one is
     * stored under that name, otherwise d. The built-in groups are never consulted here.
     */
    override fun resolve(tokenName: String, default: ColorToken): ColorToken =
        extraColors[tokenName] ?: default

    /**
     * Checks the custom names against the namespaces collected from this instance.
     */
    override fun areCustomTokensValid(customTokens: Map<String, ColorToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)
}

/**
 * The brand colour at rest and the colour of what sits on it.
 */
data class PrimaryColorTokens(
    val resting: ColorToken,
    val onResting: ColorToken,
    override val namespace: String = "color.primary",
) : Namespace

/**
 * Main and secondary text colours under "color.text".
 */
data class TextColorTokens(
    val primary: ColorToken,
    val secondary: ColorToken,
    override val namespace: String = "color.text",
) : Namespace

/**
 * The single border colour, under "color.border".
 */
data class BorderColorTokens(
    val default: ColorToken,
    override val namespace: String = "color.border",
) : Namespace

/**
 * Light theme: blue color60 for the brand colour with whiteTint on it, grey color100 and color70
 * for text, and grey color30 for borders. No extra colours are passed.
 */
fun lightColorTokens(palette: Palette = defaultPalette): ColorTokens = ColorTokens(
    primary = PrimaryColorTokens(
        resting = ColorToken("color.primary.resting", palette.blue.color60),
        onResting = ColorToken("color.primary.onResting", palette.whiteTint.color100),
    ),
    text = TextColorTokens(
        primary = ColorToken("color.text.primary", palette.grey.color100),
        secondary = ColorToken("color.text.secondary", palette.grey.color70),
    ),
    border = BorderColorTokens(
        default = ColorToken("color.border.default", palette.grey.color30),
    ),
)

/**
 * Dark theme: blue color40 with blackTint on it. The text greys (color0, color30) and the border
 * grey (color70) take the other end of the grey scale from the light theme.
 */
fun darkColorTokens(palette: Palette = defaultPalette): ColorTokens = ColorTokens(
    primary = PrimaryColorTokens(
        resting = ColorToken("color.primary.resting", palette.blue.color40),
        onResting = ColorToken("color.primary.onResting", palette.blackTint.color100),
    ),
    text = TextColorTokens(
        primary = ColorToken("color.text.primary", palette.grey.color0),
        secondary = ColorToken("color.text.secondary", palette.grey.color30),
    ),
    border = BorderColorTokens(
        default = ColorToken("color.border.default", palette.grey.color70),
    ),
)
