/*
 * Binds a semantic colour name to a palette token and reads the Compose Color through it.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation

import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

/**
 * A semantic colour ("color.primary.resting") that points at a palette token.
 */
data class ColorToken(
    val name: String,
    override val value: PaletteToken
) : Token<PaletteToken> {
    override val namespace: String get() = name

    /**
     * Read through value on each access; no Color is stored here.
     */
    val color: Color get() = value.value
}
