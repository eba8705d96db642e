/*
 * Holds the box size for the gradient previews and the diagonal brush's start point.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.gradient.api

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

internal object GradientConstants {

    val GRADIENT_ROW_SIZE = 100.dp

    /**
     * Top-left corner of the drawn area.
     */
    val DIAGONAL_START = Offset(0f, 0f)
}
