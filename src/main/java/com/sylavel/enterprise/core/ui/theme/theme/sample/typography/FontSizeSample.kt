/*
 * Compose previews that check how font-size overrides reach rendered text. The first preview
 * builds a Typography from a FontSize with a changed fontSize10 and shows body02 under the default
 * Theme and then under that custom Typography. The second preview registers an extra token by id
 * and resolves both a present and an absent id against a fallback. The last preview renders one
 * sample line under an inline custom Typography.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSize
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.size.FontSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.height
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Composable
fun Typography_Custom_Font_Size_Comparison_Preview() {
    // 1. Define a custom, significantly different fontSize10
    val customFontSize10 = 30.sp

    // 2. Create a new Typography instance based on the custom fontSize10
    val fontSize = FontSize(
        fontSize10 = customFontSize10
    )
    // Typography.create derives every text style from the given FontSize, so whatever body02 uses
    // changes only through this object.
    val customTypography = Typography.create(fontSize)

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // 3. Render Body02 style with Default Typography
        Theme {
            // The label prints the ambient body02 size. TextUnit.value is the bare number, so .sp
            // turns it back into a unit for display.
            Text(
                text = "Default fontSize40 (${Theme.typography.body02Value.value.fontSize.value.sp}): \n",
                style = Theme.typography.body02Value.value
            )
            Text(
                text = "The quick brown fox jumps over the lazy dog.\nFont size demonstration.",
                style = Theme.typography.body02Value.value
            )
        }

        // Padding comes before background, so the black band fills only the inner height and
        // leaves 40dp of blank space above and below it.
        Spacer(
            modifier = Modifier.padding(vertical = 40.dp).background(Color.Black).fillMaxWidth()
                .height(height = Theme.sizing.sizing025)
        )

        // 4. Render Body02 style with Custom Typography
        Theme(
            typography = customTypography
        ) {
            // The label reads customTypography directly, while the style comes from
            // Theme.typography inside the overriding Theme block.
            Text(
                text = "Custom fontSize40 (${customTypography.body02Value.value.fontSize.value.sp}): \n",
                style = Theme.typography.body02Value.value
            )
            Text(
                text = "The quick brown fox jumps over the lazy dog.\nFont size demonstration.",
                style = Theme.typography.body02Value.value
            )
        }
    }
}


@Composable
fun Typography_Custom_Font_Size_Restriction_Test_Preview() {

    // The id here must equal the map key below for resolve to find this token by that id.
    val extraHugeToken = FontSizeToken(
        id = "custom.fontSize.huge",
        value = 24.sp
    )

    val customSizesWithHuge = mapOf(
        "custom.fontSize.huge" to extraHugeToken
    )

    // Only fontSizesById is passed, so every named size keeps its constructor default, including
    // the fontSize10 used as fallback.
    val fontSizeWithCustom = FontSize(
        fontSizesById = customSizesWithHuge
    )

    Theme {
        Column(modifier = Modifier.padding(16.dp)) {
            // Test 1: Available Custom Token
            val customStyle = fontSizeWithCustom.resolve(
                id = "custom.fontSize.huge",
                fallback = fontSizeWithCustom.fontSize10
            )
            Text(
                text = "1. Valid Custom Token",
                style = Theme.typography.label01Value.value
            )
            Text(
                text = "This text should be HUGE ${extraHugeToken.value.value}sp.",
                fontSize = customStyle.value,
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Test 2: Missing Custom Token (should use fallback)
            val missingStyle = fontSizeWithCustom.resolve(
                id = "custom.fontSize.missing",
                fallback = fontSizeWithCustom.fontSize10
            )
            Text(
                text = "2. Missing Custom Token",
                style = Theme.typography.label01Value.value
            )
            Text(
                text = "This text should be tiny (12sp default).",
                fontSize = missingStyle.value,
            )
        }
    }
}


@Composable
fun Custom_Font_Size_Preview() {
    // The Typography is built inline and takes effect only for content inside this Theme call.
    Theme(
        typography = Typography.create(
            FontSize(
                fontSize10 = 32.sp
            )
        )
    ) {
        Text(
            text = "The quick brown fox jumps over the lazy dog.",
            style = Theme.typography.body02Value.value
        )
    }
}
