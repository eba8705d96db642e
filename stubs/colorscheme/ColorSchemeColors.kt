@file:JvmName("ColorSchemeColors")

package colorscheme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb

/** Hand-on for Java: Material 3's ColorScheme colours are value classes that Java can't read. */
fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()


fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()

/** inverseSurface: the dark surface that light text stands on in a light scheme. */
fun inverseSurface(scheme: ColorScheme): Long = scheme.inverseSurface.value.toLong()

/** onPrimary: text and icons on the primary colour (a filled button's label). */
fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()

/** onBackground: text on the background colour. */
fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()

/** A colour (as Java holds it, its packed Long) as the ARGB Int the View system takes. */
fun argb(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
