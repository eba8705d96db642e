/*
 * Creates palette tokens for one colour group. The constructor fixes the prefix "palette.<group>".
 * Each colorNN method passes its shade segment, an ARGB hex value and an opacity to one private
 * factory. The factory appends the shade to the prefix and builds the colour, so a builder yields
 * one distinctly named token per shade of its group.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.palette

import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken

internal class PaletteTokenBuilder(
    group: String
) {

    /**
     * For group "blue" this is "palette.blue". The group string is used as given, with no check.
     */
    val rangeNamespace = "${PaletteNamespace.PALETTE_ROOT_NAMESPACE}.$group"

    /**
     * The colorNN methods differ only in the shade segment they pass. The alpha argument defaults
     * to fully opaque.
     */
    fun color0(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_0, hex, alpha)

    fun color10(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_10, hex, alpha)

    fun color20(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_20, hex, alpha)

    fun color30(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_30, hex, alpha)

    fun color40(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_40, hex, alpha)

    fun color50(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_50, hex, alpha)

    fun color60(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_60, hex, alpha)

    fun color70(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_70, hex, alpha)

    fun color80(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_80, hex, alpha)

    fun color90(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_90, hex, alpha)

    fun color100(hex: Long, alpha: Float = 1.0f) =
        token(PaletteNamespace.SHADE_100, hex, alpha)

    /**
     * Color(Long) reads hex as 0xAARRGGBB, but copy then replaces the alpha, so the hex alpha byte
     * has no effect. Example: color40(0xFF2196F3, 0.5f) on group "blue" gives the name
     * "palette.blue.40" and that colour at alpha 0.5.
     */
    private fun token(
        shade: String,
        hex: Long,
        alpha: Float = 1.0f,
    ) = PaletteToken(
        name = "$rangeNamespace.$shade",
        value = Color(hex).copy(alpha = alpha),
    )
}
