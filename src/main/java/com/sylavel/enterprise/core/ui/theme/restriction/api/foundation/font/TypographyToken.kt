/*
 * Pairs a Compose text style with a token name, which also serves as its namespace.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font

import androidx.compose.ui.text.TextStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class TypographyToken(
    val name: String,
    override val value: TextStyle
) : Token<TextStyle> {
    override val namespace: String get() = name
}
