/*
 * Derives the sun theme's light and dark colour tokens from the shared defaults by replacing only
 * the primary group. Every other group is what lightColorTokens or darkColorTokens builds from the
 * same palette. Passing another palette changes both those groups and the primary shades.
 */
package com.sylavel.enterprise.core.ui.theme.sunTheme.foundation

import com.sylavel.enterprise.core.ui.theme.foundation.color.ColorTokens
import com.sylavel.enterprise.core.ui.theme.foundation.color.PrimaryColorTokens
import com.sylavel.enterprise.core.ui.theme.foundation.color.darkColorTokens
import com.sylavel.enterprise.core.ui.theme.foundation.color.lightColorTokens
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.sunTheme.primitive.sunPalette

/**
 * The default colour tokens with the Sun's red as the primary colour.
 */
fun sunLightColorTokens(palette: Palette = sunPalette): ColorTokens = lightColorTokens(palette).copy(
    primary = PrimaryColorTokens(
        resting = ColorToken("color.primary.resting", palette.red.color60),
        onResting = ColorToken("color.primary.onResting", palette.whiteTint.color100),
    ),
)

/**
 * The dark primary takes red shade 40 with blackTint100 on it, while the light one takes shade 60
 * with whiteTint100. Only primary differs from darkColorTokens(palette).
 */
fun sunDarkColorTokens(palette: Palette = sunPalette): ColorTokens = darkColorTokens(palette).copy(
    primary = PrimaryColorTokens(
        resting = ColorToken("color.primary.resting", palette.red.color40),
        onResting = ColorToken("color.primary.onResting", palette.blackTint.color100),
    ),
)
