/*
 * Builds a complete theme for the shared Theme composable from several parts: the Sun palette,
 * light and dark colour tokens, a private dp sizing scale, black-tint gradients and a typography
 * made from bundled font resources. One sizing scale feeds the sizing, spacing and border-width
 * tokens, while border radius receives its own Sizing. The private builders run inside SunTheme,
 * so each composition of it rebuilds the typography and gradients.
 */
package com.sylavel.enterprise.core.ui.theme.sunTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadius
import com.sylavel.enterprise.core.ui.theme.foundation.border.width.BorderWidth
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.GradientTokens
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.defaultGradientTokens
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.api.GradientColorSource
import com.sylavel.enterprise.core.ui.theme.foundation.space.Space
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamily
import com.sylavel.enterprise.core.ui.theme.primitive.font.weight.FontWeight
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.sunTheme.foundation.sunDarkColorTokens
import com.sylavel.enterprise.core.ui.theme.sunTheme.foundation.sunLightColorTokens
import com.sylavel.enterprise.core.ui.theme.sunTheme.primitive.sunPalette
import com.sylavel.enterprise.core.ui.theme.sunTheme.primitive.font.lineHeight.sunThemeLineHeight
import com.sylavel.enterprise.core.ui.theme.sunTheme.primitive.font.size.sunThemeFontSize
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import com.sylavel.enterprise.core.ui.theme.theme.ThemeMode

/**
 * There are fifteen steps from 0 to 160dp, and the numeric suffix orders the steps rather than
 * giving the dp value: sizing05 is 2dp and sizing100 is 64dp.
 */
private val sunSizing = Sizing(
    sizing0Value = 0.dp,
    sizing05Value = 2.dp,
    sizing10Value = 4.dp,
    sizing20Value = 8.dp,
    sizing30Value = 12.dp,
    sizing40Value = 16.dp,
    sizing50Value = 20.dp,
    sizing60Value = 24.dp,
    sizing70Value = 32.dp,
    sizing80Value = 40.dp,
    sizing90Value = 48.dp,
    sizing100Value = 64.dp,
    sizing110Value = 80.dp,
    sizing120Value = 120.dp,
    sizing130Value = 160.dp
)

/**
 * SunTheme adds no logic of its own. Every token set is built here and handed to Theme together
 * with mode and content.
 */
@Composable
fun SunTheme(
    mode: ThemeMode = ThemeMode.System,
    content: @Composable () -> Unit
) {
    // Border radius gets its own Sizing with only the 12dp step (sizing30) set, to sunSizing's 20dp
    // step, so anything BorderRadius derives from sizing30 sees 20. Every other slot keeps Sizing's
    // defaults, not sunSizing's.
    Theme(
        mode = mode,
        palette = sunPalette,
        colorLightTokens = sunLightColorTokens(),
        colorDarkTokens = sunDarkColorTokens(),
        sizing = sunSizing,
        space = Space(sunSizing),
        borderRadius = BorderRadius(
            Sizing(sizing30Value = sunSizing.sizing50.value)
        ),
        borderWidth = BorderWidth(
            sunSizing
        ),
        typography = createSunTypography(),
        gradientTokens = createGradient(sunPalette),
        content = { content() }
    )
}

/**
 * The four positional arguments fill copy's first four parameters in order. All four are
 * GradientColorSource.Explicit, so reordering those parameters would still compile but would
 * change which gradient receives each list.
 */
private fun createGradient(palette: Palette): GradientTokens =
    defaultGradientTokens.copy(
        GradientColorSource.Explicit(
            listOf(
                palette.blackTint0.value,
                palette.blackTint60.value,
                palette.blackTint100.value
            )
        ),
        GradientColorSource.Explicit(
            listOf(
                palette.blackTint20.value,
                palette.blackTint0.value
            )
        ),
        GradientColorSource.Explicit(
            listOf(
                palette.blackTint10.value,
                palette.blackTint0.value,
            )
        ),
        GradientColorSource.Explicit(
            listOf(
                palette.blackTint0.value,
                palette.blackTint30.value,
            )
        )
    )

/**
 * The primary family declares three weights (fontWeight40, fontWeight60 and fontWeight70), each in
 * upright and italic, so Compose resolves other requested weights to the nearest declared font.
 * The secondary family has one font, which uses Font's default weight and normal style.
 */
private fun createSunTypography(): Typography =
    Typography.create(
        fontSize = sunThemeFontSize(),
        lineHeight = sunThemeLineHeight(),
        fontFamily = FontFamily(
            primaryValue = ComposeFontFamily(
                Font(R.font.the_sun_regular, FontWeight.fontWeight40),
                Font(R.font.the_sun_italic, FontWeight.fontWeight40, style = FontStyle.Italic),
                Font(R.font.the_sun_medium, FontWeight.fontWeight60),
                Font(R.font.the_sun_medium_italic, FontWeight.fontWeight60, style = FontStyle.Italic),
                Font(R.font.the_sun_bold, FontWeight.fontWeight70),
                Font(R.font.the_sun_bold_italic, FontWeight.fontWeight70, style = FontStyle.Italic),
            ),
            secondaryValue = ComposeFontFamily(
                Font(R.font.the_sun_heavy_condensed),
            ),
        ),
    )
