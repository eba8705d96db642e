/*
 * Holds a gradient's colors and turns them into a brush by passing them to the chosen
 * GradientDirection.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.gradient.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

sealed class GradientColorSource {
    data class Explicit(val colors: List<Color>) : GradientColorSource()

    @Composable
    internal fun createBrush(style: GradientDirection): Brush = style.createBrush(colors)

    /**
     * The when has no else, so every new subclass must add a branch here before this compiles.
     */
    private val colors: List<Color>
        get() = when (this) {
            is Explicit -> this.colors
        }
}
