package com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size

import androidx.compose.ui.unit.Dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

/**
 * Equality and hashing come from both name and value, so equal Dp values under different
 * names differ.
 */
data class SizingToken(
    val name: String,
    override val value: Dp
) : Token<Dp> {
    override val namespace: String get() = name
}
