/*
 * Two Compose previews show how line-height tokens affect text. The first renders the same
 * body02Value text twice, once under the default Theme and once under a Theme given a Typography
 * built from a LineHeight whose lineHeight10 is set to 60.sp. The second builds a LineHeight from
 * a map of named tokens and calls resolve on it twice, once with a name that is a key in that map
 * and once with a name that is not. Each call passes lineHeight10 as the default.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.typography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeight
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.lineHeight.LineHeightToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.height
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Preview("Typography custom line height comparison preview")
@Composable
fun Typography_Custom_Line_Height_Comparison_Preview() {
    // Only lineHeight10 is passed, so every other line-height parameter keeps its constructor
    // default.
    val lineHeight = LineHeight(
        lineHeight10 = 60.sp
    )
    // Typography.create takes the custom LineHeight, and this typography object is handed to the
    // second Theme below.
    val typography = Typography.create(
        lineHeight = lineHeight
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Sample text with the theme's default line heights
        Theme {
            // The printed number is read through Theme.typography inside the default Theme, so it
            // shows the default body02Value line height.
            Text(
                text = "Default lineHeight40 (${Theme.typography.body02Value.value.lineHeight.value.sp}): \n",
                style = Theme.typography.body02Value.value
            )

            Text(
                text = "The quick brown fox jumps over the lazy dog.\nLine height demonstration.",
                style = Theme.typography.body02Value.value
            )
        }

        // Padding is applied before background, so the black fill covers only the sizing025 height
        // and not the 40.dp padding above and below it.
        Spacer(
            modifier = Modifier
                .padding(vertical = 40.dp)
                .background(Color.Black)
                .fillMaxWidth()
                .height(Theme.sizing.sizing025)
        )

        // Sample text with the custom typography's line heights
        Theme(
            typography = typography
        ) {
            // The printed number is read straight from the local typography object, while the
            // style below comes from Theme.typography as set by the enclosing Theme call.
            Text(
                text = "Custom lineHeight40 (${typography.body02Value.value.lineHeight.value.sp}): \n",
                style = Theme.typography.body02Value.value
            )

            Text(
                text = "The quick brown fox jumps over the lazy dog.\nLine height demonstration.",
                style = Theme.typography.body02Value.value
            )
        }
    }
}

@Preview("Typography custom line height restriction test preview")
@Composable
fun Typography_Custom_Line_Height_Restriction_Test_Preview() {
    val token1 = LineHeightToken(
        key = "custom.lineHeight",
        value = 40.sp,
        description = null
    )
    val customLineHeight = LineHeight(
        lineHeightTokens = mapOf(
            "custom.lineHeight" to token1
        )
    )

    Theme {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // 1. Valid Custom Line Height (40.sp)
            val validTokenName = "custom.lineHeight"
            // The name matches the only key in lineHeightTokens.
            val validLineHeight = customLineHeight.resolve(
                tokenName = validTokenName,
                default = customLineHeight.lineHeight10
            )
            Text(
                text = "1. Valid Custom Line Height Token",
                style = Theme.typography.label01Value.value
            )
            Text(
                text = "This text should be TALL line height (${token1.value.value}sp).",
                lineHeight = validLineHeight.value
            )

            Spacer(
                modifier = Modifier.height(24.dp)
            )

            // 2. Missing Custom Line Height (Invalid Token) - Should use Default (16.sp)
            val missingTokenName = "custom.lineHeight2"
            val missingLineHeight = customLineHeight.resolve(
                tokenName = missingTokenName,
                default = customLineHeight.lineHeight10
            )

            Text(
                text = "2. Missing Custom Line Height Token",
                style = Theme.typography.label01Value.value
            )
            // No style is passed here, so only the line height is set explicitly. The other text
            // attributes come from the surrounding defaults.
            Text(
                text = "This text should use the default (16sp) line height.",
                lineHeight = missingLineHeight.value
            )
        }
    }
}
