/*
 * Builds two Compose previews for the theme's custom font family support. The first makes a
 * two-family FontFamily, derives a Typography from it and overrides two heading styles. It then
 * shows the sample text under that typography above the stock theme. The second registers a
 * FontFamilyToken under a string key, then resolves a registered and an unregistered key with the
 * primary family as the fallback argument.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.typography

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.foundation.defaultTypography
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamily
import com.sylavel.enterprise.core.ui.theme.primitive.font.weight.FontWeight
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.family.FontFamilyToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Preview
@Composable
fun Typography_Custom_Font_Family_Preview() {
    // The secondary family is loaded from two bundled font resources, one per weight, so each
    // style gets the regular or bold file by the weight it requests.
    val customFontFamily = FontFamily(
        primary = ComposeFontFamily.Monospace,
        secondary = ComposeFontFamily(
            Font(
                resId = R.font.source_sans_pro_regular,
                weight = FontWeight.fontWeight40
            ),
            Font(
                resId = R.font.source_sans_pro_bold,
                weight = FontWeight.fontWeight70
            )
        )
    )

    // The heading styles are copied from defaultTypography, not from the created typography, so
    // they keep its attributes and only swap the family: heading01 to primary, heading02 to
    // secondary.
    val customTypography = Typography.create(family = customFontFamily).copy(
        heading01Value = defaultTypography.heading01Value.copy(
            value = defaultTypography.heading01Value.value.copy(
                fontFamily = customFontFamily.primary.value
            )
        ),

        heading02Value = defaultTypography.heading02Value.copy(
            value = defaultTypography.heading02Value.value.copy(
                fontFamily = customFontFamily.secondary.value
            )
        )
    )

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The second Theme gets no typography argument, so the same examples render twice for
        // comparison.
        Theme(typography = customTypography, content = { Typography_Examples() })

        Theme(content = { Typography_Examples() })
    }
}

@Preview
@Composable
fun Typography_Custom_Font_Family_Restriction_Test_Preview() {
    // Define a custom font family token and register it in a custom font family
    val customFontFamilyToken = FontFamilyToken("custom.fontFamily.fancy", ComposeFontFamily.Cursive)

    // The map key must equal the string later passed to resolve.
    val customFontFamily = FontFamily(
        mapOf("custom.fontFamily.fancy" to customFontFamilyToken)
    )

    Theme {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Resolve a registered token
            val sanProFontFamily = customFontFamily.resolve("custom.fontFamily.fancy", customFontFamily.primary)
            Text(
                text = "1. Valid Custom Font Family Token",
                style = Theme.typography.label01Value.value
            )
            // The resolved token's value sets only this Text's fontFamily; the label's style still
            // comes from the surrounding Theme.
            Text(
                text = "This text should use the Cursive font family.",
                fontFamily = sanProFontFamily.value
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Resolve a token that is not registered; the primary family is the fallback
            val defaultFontFamily = customFontFamily.resolve("custom.fontFamily.missing", customFontFamily.primary)
            Text(
                text = "2. Missing Custom Font Family Token",
                style = Theme.typography.label01Value.value
            )
            Text(
                text = "This text should use the default (Inter) font family.",
                fontFamily = defaultFontFamily.value
            )
        }
    }
}
