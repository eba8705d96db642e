/*
 * Defines the sun palette as a copy of defaultPalette with a new red range, built the way the
 * private range builders build theirs. Data-class copy keeps the other sixteen ranges and
 * extraTokens by reference, and it reruns Palette's validation.
 */
package com.sylavel.enterprise.core.ui.theme.sunTheme.primitive

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.palette.PaletteNamespace
import com.sylavel.enterprise.core.ui.theme.primitive.palette.PaletteTokenBuilder
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette

/**
 * The default palette with the Sun's red, the masthead colour, as its red range.
 */
val sunPalette: Palette = defaultPalette.copy(
    red = PaletteTokenBuilder(PaletteNamespace.RED).run {
        // Shades 10 to 100, in ColorRange10's positional order.
        ColorRange10(
            rangeNamespace,
            color10(0xFFFFD6D8),
            color20(0xFFFFADB1),
            color30(0xFFFF7A81),
            color40(0xFFFF4751),
            color50(0xFFF5141F),
            color60(0xFFE0000F),
            color70(0xFFB3000C),
            color80(0xFF860009),
            color90(0xFF590006),
            color100(0xFF2D0003),
        )
    },
)
