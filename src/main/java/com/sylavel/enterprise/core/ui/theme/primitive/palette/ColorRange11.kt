/*
 * Holds eleven palette tokens, the same steps 10 through 100 as ColorRange10 plus a color0 step,
 * all under one namespace string, with data-class equality and copy.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.palette

import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

data class ColorRange11(
    override val namespace: String,
    val color0: PaletteToken,
    val color10: PaletteToken,
    val color20: PaletteToken,
    val color30: PaletteToken,
    val color40: PaletteToken,
    val color50: PaletteToken,
    val color60: PaletteToken,
    val color70: PaletteToken,
    val color80: PaletteToken,
    val color90: PaletteToken,
    val color100: PaletteToken,
) : Namespace
