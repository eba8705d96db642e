@file:JvmName("ColorUtils")

package graphics

import androidx.compose.ui.graphics.Color

/** The name under which the decompiled palette (app/palette/ColorPalette) calls Compose's Color(argb as Long); hands on to it. */
fun fromArgb(argb: Long): Color = Color(argb)
