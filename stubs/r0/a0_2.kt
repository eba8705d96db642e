@file:JvmName("a0_2")

package r0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Minified name of Material 3's ColorSchemeKt: e is darkColorScheme, j is lightColorScheme, each called in its
// compiled default-argument form with the colours as their packed Long values.

/** darkColorScheme(...) with its defaults: a set bit in mask1 (parameters 0-31) or mask2 (32-35) takes the default. */
@JvmName("e")
fun e(
    primary: Long,
    onPrimary: Long,
    primaryContainer: Long,
    onPrimaryContainer: Long,
    inversePrimary: Long,
    secondary: Long,
    onSecondary: Long,
    secondaryContainer: Long,
    onSecondaryContainer: Long,
    tertiary: Long,
    onTertiary: Long,
    tertiaryContainer: Long,
    onTertiaryContainer: Long,
    background: Long,
    onBackground: Long,
    surface: Long,
    onSurface: Long,
    surfaceVariant: Long,
    onSurfaceVariant: Long,
    surfaceTint: Long,
    inverseSurface: Long,
    inverseOnSurface: Long,
    error: Long,
    onError: Long,
    errorContainer: Long,
    onErrorContainer: Long,
    outline: Long,
    outlineVariant: Long,
    scrim: Long,
    surfaceBright: Long,
    surfaceContainer: Long,
    surfaceContainerHigh: Long,
    surfaceContainerHighest: Long,
    surfaceContainerLow: Long,
    surfaceContainerLowest: Long,
    surfaceDim: Long,
    mask1: Int,
    mask2: Int,
    marker: Any?,
): ColorScheme = scheme(darkColorScheme(), longArrayOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim), mask1, mask2, ::darkColorSchemeOf)

/** lightColorScheme(...) with its defaults: a set bit in mask1 (parameters 0-31) or mask2 (32-35) takes the default. */
@JvmName("j")
fun j(
    primary: Long,
    onPrimary: Long,
    primaryContainer: Long,
    onPrimaryContainer: Long,
    inversePrimary: Long,
    secondary: Long,
    onSecondary: Long,
    secondaryContainer: Long,
    onSecondaryContainer: Long,
    tertiary: Long,
    onTertiary: Long,
    tertiaryContainer: Long,
    onTertiaryContainer: Long,
    background: Long,
    onBackground: Long,
    surface: Long,
    onSurface: Long,
    surfaceVariant: Long,
    onSurfaceVariant: Long,
    surfaceTint: Long,
    inverseSurface: Long,
    inverseOnSurface: Long,
    error: Long,
    onError: Long,
    errorContainer: Long,
    onErrorContainer: Long,
    outline: Long,
    outlineVariant: Long,
    scrim: Long,
    surfaceBright: Long,
    surfaceContainer: Long,
    surfaceContainerHigh: Long,
    surfaceContainerHighest: Long,
    surfaceContainerLow: Long,
    surfaceContainerLowest: Long,
    surfaceDim: Long,
    mask1: Int,
    mask2: Int,
    marker: Any?,
): ColorScheme = scheme(lightColorScheme(), longArrayOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim), mask1, mask2, ::lightColorSchemeOf)

private fun scheme(defaults: ColorScheme, given: LongArray, mask1: Int, mask2: Int, build: (List<Color>) -> ColorScheme): ColorScheme {
    val fallback = listOf(
        defaults.primary, defaults.onPrimary, defaults.primaryContainer, defaults.onPrimaryContainer, defaults.inversePrimary, defaults.secondary, defaults.onSecondary, defaults.secondaryContainer, defaults.onSecondaryContainer, defaults.tertiary, defaults.onTertiary, defaults.tertiaryContainer, defaults.onTertiaryContainer, defaults.background, defaults.onBackground, defaults.surface, defaults.onSurface, defaults.surfaceVariant, defaults.onSurfaceVariant, defaults.surfaceTint, defaults.inverseSurface, defaults.inverseOnSurface, defaults.error, defaults.onError, defaults.errorContainer, defaults.onErrorContainer, defaults.outline, defaults.outlineVariant, defaults.scrim, defaults.surfaceBright, defaults.surfaceContainer, defaults.surfaceContainerHigh, defaults.surfaceContainerHighest, defaults.surfaceContainerLow, defaults.surfaceContainerLowest, defaults.surfaceDim,
    )
    return build(List(36) { i ->
        val isDefault = if (i < 32) mask1 and (1 shl i) != 0 else mask2 and (1 shl (i - 32)) != 0
        when {
            !isDefault -> Color(given[i].toULong())
            i == 19 -> if (mask1 and 1 != 0) fallback[0] else Color(given[0].toULong()) // surfaceTint defaults to primary
            else -> fallback[i]
        }
    })
}

private fun lightColorSchemeOf(v: List<Color>) = lightColorScheme(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35])

private fun darkColorSchemeOf(v: List<Color>) = darkColorScheme(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35])
