package com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size

import androidx.compose.ui.unit.Dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

/**
 * Equality and hashing come from both namespace and value, so equal Dp values under different
 * namespaces differ.
 */
data class SizingToken(
    override val namespace: String,
    override val value: Dp
) : Token<Dp>
