/*
 * Renders Compose previews of a sample typography screen under custom Typography setups. The first
 * two previews build font size, line height and, in the first, font family primitives, turn them
 * into a full Typography with Typography.create, and then swap in new display01 and display02
 * tokens with copy. Each result goes to Theme, which wraps TypographySample. The third preview
 * adds one named token to DefaultTypography's additionalTypographyTokens and looks up both a
 * registered name and an unregistered name through resolve, passing body01Value as the second
 * argument.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily as TextFontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.enterprise.core.ui.theme.foundation.DefaultTypography
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamily
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeight
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSize
import com.sylavel.enterprise.core.ui.theme.primitive.font.weight.FontWeight
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.family.FontFamilyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.lineHeight.LineHeightToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.size.FontSizeToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Preview(name = "Full Typography Customization")
@Composable
fun Typography_Custom_Preview() {
    // All thirteen size steps are passed by name, so Typography.create gets an explicit value for
    // every slot instead of FontSize's parameter defaults.
    val sizes = FontSize(
        fontSize10 = 10.sp,
        fontSize20 = 20.sp,
        fontSize30 = 16.sp,
        fontSize40 = 18.sp,
        fontSize50 = 20.sp,
        fontSize60 = 24.sp,
        fontSize70 = 28.sp,
        fontSize80 = 32.sp,
        fontSize90 = 40.sp,
        fontSize100 = 48.sp,
        fontSize110 = 64.sp,
        fontSize120 = 80.sp,
        fontSize130 = 100.sp
    )
    // The line heights also cover all thirteen steps, from 10.sp at lineHeight10 up to 124.sp at
    // lineHeight130.
    val lines = LineHeight(
        lineHeight10 = 10.sp,
        lineHeight20 = 20.sp,
        lineHeight30 = 24.sp,
        lineHeight40 = 28.sp,
        lineHeight50 = 32.sp,
        lineHeight60 = 36.sp,
        lineHeight70 = 44.sp,
        lineHeight80 = 52.sp,
        lineHeight90 = 56.sp,
        lineHeight100 = 80.sp,
        lineHeight110 = 92.sp,
        lineHeight120 = 108.sp,
        lineHeight130 = 124.sp
    )

    // fontFamily1 is sans-serif and fontFamily2 is serif, so the two family slots render visibly
    // differently in the sample.
    val families = FontFamily(
        fontFamily1 = TextFontFamily.SansSerif,
        fontFamily2 = TextFontFamily.Serif
    )

    // Typography.create combines the three primitive sets into a complete Typography, which is the
    // base that the copy below starts from.
    val defaultCreated = Typography.create(sizes, lines, families)

    // copy keeps every style from defaultCreated except display01 and display02. For example,
    // display01 ends up with a 10.sp size from fontSize10, a 10.sp line height from lineHeight10
    // and weight fontWeight40.
    val customized = defaultCreated.copy(
        // Display 01
        display01 = TypographyToken(
            name = "custom.display01",
            value = TextStyle(
                fontSize = sizes.fontSize10.value,
                fontFamily = FontFamilyToken(
                    name = "custom.fontFamily1",
                    defaultValue = TextFontFamily.SansSerif
                ).value,
                lineHeight = lines.lineHeight10.value,
                fontWeight = FontWeight.fontWeight40
            )
        ),

        display02 = TypographyToken(
            name = "custom.display02",
            value = TextStyle(
                fontSize = sizes.fontSize20.value,
                fontFamily = FontFamilyToken(
                    name = "custom.fontFamily2",
                    defaultValue = TextFontFamily.SansSerif
                ).value,
                lineHeight = lines.lineHeight20.value,
                fontWeight = FontWeight.fontWeight40,
            )
        )
    )
    // Theme gets the customized Typography, so TypographySample inside it draws with the
    // overridden display styles.
    Theme(typography = customized) {
        TypographySample()
    }
}

@Preview(name = "Partial Typography Customization")
@Composable
fun Typography_Partial_Customization_Preview() {
    // Only two size steps are given. The call compiles with named arguments only because the other
    // FontSize parameters have defaults, and those defaults fill the remaining steps.
    val sizes = FontSize(
        fontSize10 = 10.sp,
        fontSize20 = 20.sp
    )
    val lines = LineHeight(lineHeight10 = 10.sp, lineHeight20 = 20.sp)

    // create is called without a FontFamily argument, so its family parameter's default is used.
    val defaultCreated = Typography.create(sizes, lines)

    val customized = defaultCreated.copy(
        // Display 01
        display01 = TypographyToken(
            name = "custom.display01",
            value = TextStyle(
                fontSize = sizes.fontSize10.value,
                fontFamily = FontFamilyToken(
                    name = "custom.fontFamily1",
                    defaultValue = TextFontFamily.SansSerif
                ).value,
                lineHeight = lines.lineHeight10.value,
                fontWeight = FontWeight.fontWeight40
            )
        ),

        display02 = TypographyToken(
            name = "custom.display02",
            value = TextStyle(
                fontSize = sizes.fontSize20.value,
                fontFamily = FontFamilyToken(
                    name = "custom.fontFamily2",
                    defaultValue = TextFontFamily.SansSerif
                ).value,
                lineHeight = lines.lineHeight20.value,
                fontWeight = FontWeight.fontWeight40
            )
        )
    )
    // The full-width Column lets the sample span the preview's width.
    Column(modifier = Modifier.fillMaxWidth()) {
        Theme(typography = customized) {
            TypographySample()
        }
    }
}

@Preview(name = "Custom Token Resolution and Fallback")
@Composable
fun Typography_CustomToken_Resolution_and_Fallback_Preview() {
    // This name is registered in additionalTypographyTokens below. The second name never is, so
    // the two resolve calls cover both cases.
    val customTokenName = "custom.typography"
    val missingTokenName = "custom.typography2"

    // The style is built from tokens with defaults of 22.sp size, a serif family and a 36.sp line
    // height, plus weight fontWeight70.
    val customTypographyToken = TypographyToken(
        name = customTokenName,
        value = TextStyle(
            fontSize = FontSizeToken(
                name = "custom.fontSize",
                defaultValue = 22.sp
            ).value,
            fontFamily = FontFamilyToken(
                name = "custom.fontFamily",
                defaultValue = TextFontFamily.Serif
            ).value,
            fontWeight = FontWeight.fontWeight70,
            lineHeight = LineHeightToken(
                name = "custom.lineHeight",
                defaultValue = 36.sp
            ).value,
        )
    )

    // DefaultTypography.copy keeps the default styles and adds a map holding one entry, keyed by
    // customTokenName.
    val customizedTypography = DefaultTypography.copy(
        additionalTypographyTokens = mapOf(
            customTokenName to customTypographyToken
        )
    )
    // Both scenarios resolve against customizedTypography, the same object that Theme receives.
    Theme(typography = customizedTypography) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Scenario 1: Custom typography token is available
            val validToken = customizedTypography.resolve(customTokenName, customizedTypography.body01Value)
            // The label and the body line share validToken.value, so both show the registered
            // 22.sp serif style.
            Text(
                text = "1. Valid Custom Typography Token",
                style = validToken.value
            )
            Text(
                text = "This text uses the custom typography token.",
                style = validToken.value
            )

            // The 24.dp gap separates the two scenarios on screen.
            Spacer(modifier = Modifier.height(24.dp))

            // Scenario 2: Requesting a custom token that is missing
            val missingToken = customizedTypography.resolve(missingTokenName, customizedTypography.body01Value)
            // missingToken comes from a name that is absent from the map, with body01Value passed
            // as the second argument. The preview's own text describes that value as the one it
            // expects to be shown.
            Text(
                text = "2. Missing Custom Typography Token",
                style = missingToken.value
            )
            Text(
                text = "This text uses the default (body01) typography.",
                style = missingToken.value
            )
        }
    }
}
