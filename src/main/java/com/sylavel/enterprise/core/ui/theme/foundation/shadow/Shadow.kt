package com.sylavel.enterprise.core.ui.theme.foundation.shadow

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ShadowToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken

/**
 * The three elevation tiers of a theme mode.
 */
data class Shadow(
    val lowShadow: ShadowToken,
    val mediumShadow: ShadowToken,
    val highShadow: ShadowToken,
)

/**
 * The layers Modifier.customShadow draws, in order.
 */
data class ShadowLayerSet(val layers: List<ShadowLayer>)

/**
 * One shadow: its offset, blur radius and tint.
 */
class ShadowLayer(
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blur: Dp = 0.dp,
    val color: PaletteToken,
) {
    val x: Dp = offsetX
    val y: Dp = offsetY
    val blurRadius: Dp = blur
}

enum class ShadowMode { LIGHT, DARK }
