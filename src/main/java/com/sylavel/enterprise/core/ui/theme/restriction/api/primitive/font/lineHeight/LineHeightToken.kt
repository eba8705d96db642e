/*
 * Pairs a TextUnit line height with a token name, which also serves as its namespace.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.lineHeight

import androidx.compose.ui.unit.TextUnit
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class LineHeightToken(
    val name: String,
    override val value: TextUnit
) : Token<TextUnit> {
    override val namespace: String get() = name
}
