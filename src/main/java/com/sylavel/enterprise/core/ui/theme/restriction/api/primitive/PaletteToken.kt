/*
 * Wraps one Compose Color under its token name.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.primitive

import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

/**
 * One palette colour, named "palette.<group>.<shade>".
 */
data class PaletteToken(
    val name: String,
    override val value: Color
) : Token<Color> {
    /**
     * The namespace is the whole name, not just its group.
     */
    override val namespace: String get() = name
}
