/*
 * Renders Compose previews showing how apps can swap color tokens at runtime. Each preview stacks
 * CustomBox rows whose background and text colors are read from Theme.colorTokens or
 * MaterialTheme.colorScheme during composition. Two of them build a copy of the light tokens with
 * the primary resting base replaced by a red PaletteToken and pass it to Theme. Reads nested under
 * that call then see the override. CustomTheme also nests a MaterialTheme with a blue primary, so
 * the two color systems are configured separately.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.sylavel.enterprise.core.ui.theme.foundation.color.lightColorTokens
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.background
import com.sylavel.enterprise.core.ui.theme.restriction.extension.padding
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import com.sylavel.enterprise.core.ui.theme.theme.ThemeMode

/*
 * This is an example of how apps can, at runtime:
 * - change the palette colors based on app-level whitelabeling requirements
 * - change the various color tokens to assign different semantic colors to the palette
 *
 */
@Preview(showBackground = true)
@Composable
internal fun DefaultThemeColorTokensPreview() {
    Column(
        modifier = Modifier
    ) {
        CustomBox(modifier = Modifier.background(color = Theme.colorTokens.primary.resting)) {
            Text("Some text", color = Theme.colorTokens.primary.onResting)
        }
        // Same box, coloured from the Material color scheme instead of the color tokens
        CustomBox(
            modifier = Modifier.background(color = MaterialTheme.colorScheme.primary)
        ) {
            Text("Different foreground color", color = MaterialTheme.colorScheme.onPrimary)
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun CustomThemePreview() {
    val tokens = lightColorTokens()
    // Only primary.resting.base changes, because each copy call keeps every other field of the
    // tokens returned by lightColorTokens.
    val colorTokens = tokens.copy(
        primary = tokens.primary.copy(
            resting = tokens.primary.resting.copy(
                base = PaletteToken(
                    id = "custom.red",
                    colorValue = Color.Red
                )
            )
        )
    )
    // Theme.colorTokens reads inside this block return the copied tokens, so the first box's
    // background comes from the overridden resting token.
    Theme(
        themeMode = ThemeMode.System,
        colorTokens = colorTokens,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            CustomBox(Modifier.background(color = Theme.colorTokens.primary.resting)) {
                Text("Some text", color = Theme.colorTokens.primary.onResting)
            }
            // With a plain Modifier this row draws no background of its own and only shows
            // text.primary, which the copy left unchanged.
            CustomBox(modifier = Modifier) {
                Text("Different color", color = Theme.colorTokens.text.primary)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun CustomThemeColorTokensPreview() {
    // This preview has the same layout as CustomThemePreview, but the token override comes from
    // the reusable CustomTheme wrapper.
    CustomTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            CustomBox(Modifier.background(color = Theme.colorTokens.primary.resting)) {
                Text("Some text", color = Theme.colorTokens.primary.onResting)
            }
            CustomBox(modifier = Modifier) {
                Text("Different color", color = Theme.colorTokens.text.primary)
            }
        }
    }
}

@Composable
private fun CustomTheme(content: @Composable () -> Unit) {
    val tokens = lightColorTokens()
    val colorTokens = tokens.copy(
        // 1. Set the whitelabel colors
        primary = tokens.primary.copy(
            resting = tokens.primary.resting.copy(
                base = PaletteToken(
                    id = "custom.red",
                    colorValue = Color.Red
                )
            )
        )
    )
    // 2. Point the Theme system to use the new color tokens
    Theme(
        colorTokens = colorTokens
    ) {
        // MaterialTheme is nested inside Theme so content can read both the custom tokens and a
        // Material scheme; only primary is set, and the other roles keep lightColorScheme
        // defaults.
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = Color.Blue
            ),
            content = content
        )
    }
}

@Composable
internal fun CustomBox(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The caller's modifier comes before padding, so a background passed in also covers the padded
    // area.
    Box(
        modifier = modifier
            .padding(Theme.space.space10)
            .fillMaxWidth()
    ) {
        content()
    }
}
