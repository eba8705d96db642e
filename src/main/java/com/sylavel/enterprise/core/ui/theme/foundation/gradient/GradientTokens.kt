/*
 * Defines the four theme gradients, each an explicit list of palette black tints, and builds the
 * default set once from the default palette.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.gradient

import com.sylavel.enterprise.core.ui.theme.foundation.gradient.api.GradientColorSource
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette

/**
 * The theme's gradients: heavy and medium darken towards their end (image scrims), light fades
 * a faint tint out, skeleton is the loading shimmer.
 */
data class GradientTokens(
    val heavy: GradientColorSource,
    val skeleton: GradientColorSource,
    val light: GradientColorSource,
    val medium: GradientColorSource,
)

/**
 * Each list runs from the first colour stop to the last. heavy passes through three tints and the
 * others through two. skeleton and light use the same pair, blackTint10 to blackTint0.
 */
private fun gradientTokens(palette: Palette) = GradientTokens(
    heavy = GradientColorSource.Explicit(
        listOf(palette.blackTint0.value, palette.blackTint60.value, palette.blackTint100.value)
    ),
    skeleton = GradientColorSource.Explicit(
        listOf(palette.blackTint10.value, palette.blackTint0.value)
    ),
    light = GradientColorSource.Explicit(
        listOf(palette.blackTint10.value, palette.blackTint0.value)
    ),
    medium = GradientColorSource.Explicit(
        listOf(palette.blackTint0.value, palette.blackTint30.value)
    ),
)

/**
 * Built once from defaultPalette. Another palette needs gradientTokens, which is private to this
 * file.
 */
val defaultGradientTokens: GradientTokens = gradientTokens(defaultPalette)
