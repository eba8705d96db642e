package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.borderwidth

import androidx.compose.ui.unit.Dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

/**
 * Refers to a sizing token, so it follows the theme's Sizing.
 */
data class BorderWidthToken(
    val name: String,
    override val value: SizingToken
) : Token<SizingToken> {
    override val namespace: String get() = name

    val dp: Dp get() = value.value
}
