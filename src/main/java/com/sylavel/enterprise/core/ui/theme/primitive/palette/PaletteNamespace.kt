/*
 * Holds the string segments from which palette token names are built: one root segment, colour
 * group segments and shade segments. PaletteTokenBuilder joins them with dots into names such as
 * "palette.<group>.40".
 */
package com.sylavel.enterprise.core.ui.theme.primitive.palette

object PaletteNamespace {

    /**
     * PaletteTokenBuilder puts this segment at the start of every palette token name.
     */
    const val PALETTE_ROOT_NAMESPACE = "palette"

    // Colours
    const val RED = "red"
    const val PINK = "pink"
    const val PURPLE = "purple"
    const val INDIGO = "indigo"
    const val BLUE = "blue"
    const val LIGHT_BLUE = "lightBlue"
    const val CYAN = "cyan"
    const val TEAL = "teal"
    const val LIGHT_GREEN = "lightGreen"
    const val GREEN = "green"
    const val AMBER = "amber"
    const val YELLOW = "yellow"
    const val MAUVE = "mauve"
    const val LIGHT_PURPLE = "lightPurple"
    const val GREY = "grey"
    const val BLACK_TINT = "blackTint"
    const val WHITE_TINT = "whiteTint"

    // Shades
    const val SHADE_40 = "40"
    /**
     * Shades are strings rather than numbers because they are only ever joined into names.
     */
    const val SHADE_80 = "80"
    const val SHADE_20 = "20"
    const val SHADE_60 = "60"
    const val SHADE_100 = "100"
    const val SHADE_50 = "50"
    const val SHADE_0 = "0"
    const val SHADE_10 = "10"
    const val SHADE_30 = "30"
    const val SHADE_70 = "70"
    const val SHADE_90 = "90"
}
