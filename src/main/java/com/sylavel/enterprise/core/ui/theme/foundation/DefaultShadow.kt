/*
 * Builds the low, medium and high shadow levels for light or dark mode from palette colors. Each
 * level is a ShadowToken with a fixed name and a ShadowLayerSet. Light mode uses
 * palette.blackTint20 and dark mode uses blackTint10, while offsets and blurs are the same in both
 * modes. The two public builders choose the mode and pass the palette on to the private per-level
 * functions.
 */
package com.sylavel.enterprise.core.ui.theme.foundation

import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.foundation.shadow.Shadow
import com.sylavel.enterprise.core.ui.theme.foundation.shadow.ShadowLayer
import com.sylavel.enterprise.core.ui.theme.foundation.shadow.ShadowLayerSet
import com.sylavel.enterprise.core.ui.theme.foundation.shadow.ShadowMode
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ShadowToken

/**
 * Both builders default to defaultPalette, so callers pass a palette only to recolor the shadows.
 */
fun defaultDarkShadow(palette: Palette = defaultPalette): Shadow = shadow(ShadowMode.DARK, palette)
fun defaultLightShadow(palette: Palette = defaultPalette): Shadow = shadow(ShadowMode.LIGHT, palette)

/**
 * The high level stacks two layers with the same 4dp offset, one with a wide 12dp blur and one
 * with a tighter 4dp blur.
 */
private fun highShadow(mode: ShadowMode, palette: Palette) =
    ShadowToken("shadow.high", when (mode) {
        ShadowMode.LIGHT -> ShadowLayerSet(
            listOf(
                ShadowLayer(offsetY = 4.dp, blur = 12.dp, color = palette.blackTint20),
                ShadowLayer(offsetY = 4.dp, blur = 4.dp, color = palette.blackTint20)
            )
        )

        ShadowMode.DARK -> ShadowLayerSet(
            listOf(
                ShadowLayer(offsetY = 4.dp, blur = 12.dp, color = palette.blackTint10),
                ShadowLayer(offsetY = 4.dp, blur = 4.dp, color = palette.blackTint10)
            )
        )
    })

/**
 * A single layer 2dp down with a 4dp blur; the medium level below steps up to 3dp and 8dp.
 */
private fun lowShadow(mode: ShadowMode, palette: Palette) =
    ShadowToken("shadow.low", when (mode) {
        ShadowMode.LIGHT -> ShadowLayerSet(
            listOf(ShadowLayer(offsetY = 2.dp, blur = 4.dp, color = palette.blackTint20))
        )

        ShadowMode.DARK -> ShadowLayerSet(
            listOf(ShadowLayer(offsetY = 2.dp, blur = 4.dp, color = palette.blackTint10))
        )
    })

private fun mediumShadow(mode: ShadowMode, palette: Palette) =
    ShadowToken("shadow.medium", when (mode) {
        ShadowMode.LIGHT -> ShadowLayerSet(
            listOf(ShadowLayer(offsetY = 3.dp, blur = 8.dp, color = palette.blackTint20))
        )

        ShadowMode.DARK -> ShadowLayerSet(
            listOf(ShadowLayer(offsetY = 3.dp, blur = 8.dp, color = palette.blackTint10))
        )
    })

/**
 * Each call builds new tokens for all three levels from the given mode and palette.
 */
private fun shadow(mode: ShadowMode, palette: Palette): Shadow = Shadow(
    lowShadow = lowShadow(mode, palette),
    mediumShadow = mediumShadow(mode, palette),
    highShadow = highShadow(mode, palette)
)
