/*
 * Pairs a Compose FontFamily with a token name, which also serves as its namespace.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.family

import androidx.compose.ui.text.font.FontFamily
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class FontFamilyToken(
    val name: String,
    override val value: FontFamily
) : Token<FontFamily> {
    override val namespace: String get() = name
}
