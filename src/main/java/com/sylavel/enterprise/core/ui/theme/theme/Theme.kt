/*
 * Connects theme values to composition in three parts. Each value has a static composition local
 * with a fallback for content outside any Theme. The Theme composable provides all of the locals
 * at once, and the Theme object reads them back. The composable resolves the mode at each
 * composition to choose the colour tokens and, when no shadow is passed, the default shadow.
 */
package com.sylavel.enterprise.core.ui.theme.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import com.sylavel.enterprise.core.ui.theme.foundation.LocalTypography
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadius
import com.sylavel.enterprise.core.ui.theme.foundation.border.width.BorderWidth
import com.sylavel.enterprise.core.ui.theme.foundation.border.width.LocalBorderWidth
import com.sylavel.enterprise.core.ui.theme.foundation.color.ColorTokens
import com.sylavel.enterprise.core.ui.theme.foundation.color.darkColorTokens
import com.sylavel.enterprise.core.ui.theme.foundation.color.lightColorTokens
import com.sylavel.enterprise.core.ui.theme.foundation.defaultDarkShadow
import com.sylavel.enterprise.core.ui.theme.foundation.defaultLightShadow
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.GradientTokens
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.defaultGradientTokens
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.IconTokenCollection
import com.sylavel.enterprise.core.ui.theme.foundation.icon.size.IconSize
import com.sylavel.enterprise.core.ui.theme.foundation.shadow.Shadow
import com.sylavel.enterprise.core.ui.theme.foundation.space.Space
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.DefaultFontFamily
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamily
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing

/**
 * staticCompositionLocalOf does not track individual reads: providing a new value recomposes the
 * whole provided content, which suits values that change rarely.
 */
internal val LocalThemeMode = staticCompositionLocalOf { ThemeMode.System }
/**
 * Theme keys its remembered colour tokens on palette, and remember compares keys with equals, so
 * passing an equal Palette keeps the cached tokens.
 */
internal val LocalPalette = staticCompositionLocalOf { defaultPalette }
/**
 * Outside a Theme, readers get the light tokens of the default palette, whatever the system
 * setting is.
 */
internal val LocalColorTokens = staticCompositionLocalOf { lightColorTokens() }
internal val LocalFontFamily = staticCompositionLocalOf { DefaultFontFamily }
internal val LocalSizing = staticCompositionLocalOf { defaultSizing }
internal val LocalSpace = staticCompositionLocalOf { Space() }
internal val LocalIconSize = staticCompositionLocalOf { IconSize() }
internal val LocalIcon = staticCompositionLocalOf { IconTokenCollection() }
internal val LocalBorderRadius = staticCompositionLocalOf { BorderRadius() }
internal val LocalGradient = staticCompositionLocalOf { defaultGradientTokens }
/**
 * The fallback shadow is the light one, even on a dark system.
 */
internal val LocalShadow = staticCompositionLocalOf { defaultLightShadow() }

/**
 * Provides the design system's tokens to content, read there through [Theme]. The colour tokens
 * follow mode: the dark ones in dark mode, or in system mode when the system is dark. Spacing, icon
 * and border sizes default to steps of sizing, the typography to one built on fontFamily; defaults
 * built from other arguments are kept while those arguments stay the same.
 */
@Composable
fun Theme(
    mode: ThemeMode = ThemeMode.System,
    palette: Palette = defaultPalette,
    colorLightTokens: ColorTokens = remember(palette) { lightColorTokens(palette) },
    colorDarkTokens: ColorTokens = remember(palette) { darkColorTokens(palette) },
    fontFamily: FontFamily = DefaultFontFamily,
    sizing: Sizing = defaultSizing,
    space: Space = remember(sizing) { Space(sizing) },
    iconSize: IconSize = remember(sizing) { IconSize(sizing) },
    icon: IconTokenCollection = IconTokenCollection(),
    borderRadius: BorderRadius = remember(sizing) { BorderRadius(sizing) },
    typography: Typography = remember(fontFamily) { Typography.create(fontFamily = fontFamily) },
    borderWidth: BorderWidth = remember(sizing) { BorderWidth(sizing) },
    gradientTokens: GradientTokens = defaultGradientTokens,
    shadow: Shadow = if (mode.isDark()) defaultDarkShadow(palette) else defaultLightShadow(palette),
    content: @Composable () -> Unit,
) {
    // Chosen per composition. In System mode, a change of the system setting recomposes and swaps
    // the tokens. Example: System on a dark device gives colorDarkTokens and, unless shadow was
    // passed, defaultDarkShadow(palette).
    val colorTokens = if (mode.isDark()) colorDarkTokens else colorLightTokens
    // All locals are provided together, so content sees one consistent set. A nested Theme
    // replaces every local, including those whose arguments were left at their defaults.
    CompositionLocalProvider(
        LocalThemeMode provides mode,
        LocalPalette provides palette,
        LocalColorTokens provides colorTokens,
        LocalFontFamily provides fontFamily,
        LocalSizing provides sizing,
        LocalSpace provides space,
        LocalIconSize provides iconSize,
        LocalIcon provides icon,
        LocalBorderRadius provides borderRadius,
        LocalTypography provides typography,
        LocalBorderWidth provides borderWidth,
        LocalGradient provides gradientTokens,
        LocalShadow provides shadow,
        content = content,
    )
}

/**
 * ReadOnlyComposable fits because it only reads. System defers to isSystemInDarkTheme, which reads
 * the current configuration.
 */
@Composable
@ReadOnlyComposable
private fun ThemeMode.isDark(): Boolean = when (this) {
    ThemeMode.Light -> false
    ThemeMode.Dark -> true
    ThemeMode.System -> isSystemInDarkTheme()
}

/**
 * The tokens of the nearest enclosing [Theme], or the defaults outside any.
 */
@Stable
object Theme {
    /**
     * Returns the mode as passed, so System stays System; it does not tell which colour set was
     * picked.
     */
    val themeMode: ThemeMode
        @Composable @ReadOnlyComposable get() = LocalThemeMode.current
    val palette: Palette
        @Composable @ReadOnlyComposable get() = LocalPalette.current
    /**
     * Already resolved to the light or dark set by the providing Theme.
     */
    val colorTokens: ColorTokens
        @Composable @ReadOnlyComposable get() = LocalColorTokens.current
    val fontFamily: FontFamily
        @Composable @ReadOnlyComposable get() = LocalFontFamily.current
    val sizing: Sizing
        @Composable @ReadOnlyComposable get() = LocalSizing.current
    val space: Space
        @Composable @ReadOnlyComposable get() = LocalSpace.current
    val iconSize: IconSize
        @Composable @ReadOnlyComposable get() = LocalIconSize.current
    val icon: IconTokenCollection
        @Composable @ReadOnlyComposable get() = LocalIcon.current
    val borderRadius: BorderRadius
        @Composable @ReadOnlyComposable get() = LocalBorderRadius.current
    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val borderWidth: BorderWidth
        @Composable @ReadOnlyComposable get() = LocalBorderWidth.current
    val gradient: GradientTokens
        @Composable @ReadOnlyComposable get() = LocalGradient.current
    /**
     * Follows the mode only when the caller left shadow at its default; an explicit shadow is
     * provided as given in both modes.
     */
    val shadow: Shadow
        @Composable @ReadOnlyComposable get() = LocalShadow.current
}
