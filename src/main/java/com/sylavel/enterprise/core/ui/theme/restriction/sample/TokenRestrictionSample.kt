/*
 * Demonstrates, as composable samples, how a theme takes extra tokens, overridden system colors
 * and a rejected registration. Three samples pass a Theme a copy of the light color tokens or the
 * default palette, with one entry added or one value replaced, and an empty content lambda. The
 * fourth calls copy with an extra color under a system key, catches IllegalArgumentException, and
 * shows a green or red status box with the result. SunTokens holds the sample tokens, and its
 * color token is built on its yellow palette token.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.foundation.color.lightColorTokens
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

class TokenRestrictionSample {

    @Composable
    fun Extended_ColorToken_Sample() {
        val tokens = lightColorTokens()
        // Each extra color is keyed by that token's own namespace, so the map key and the token's
        // name come from the same value.
        Theme(
            colors = tokens.copy(
                extraColors = mapOf(SunTokens.colorToken.namespace to SunTokens.colorToken)
            )
        ) {
        }
    }

    @Composable
    fun Extended_Palette_Sample() {
        val basePalette = defaultPalette
        Theme(
            palette = basePalette.copy(
                extraTokens = mapOf(SunTokens.yellowPaletteToken.namespace to SunTokens.yellowPaletteToken)
            )
        ) {
        }
    }

    @Composable
    fun Override_System_Token_Sample() {
        val tokens = lightColorTokens()
        // Only the resting state's palette changes; copy keeps the other fields of resting and the
        // other states of primary at their light values.
        val overridePrimary = tokens.primary.resting.copy(
            palette = PaletteToken("palette.override.red", Color.Red)
        )
        val brokenColorSet = tokens.primary.copy(
            resting = overridePrimary
        )
        Theme(
            colors = tokens.copy(
                primary = brokenColorSet
            )
        ) {
        }
    }

    @Composable
    fun Restriction_Violation_Sample() {
        // Both vars are assigned after the copy call, so a throw leaves them unassigned and the
        // catch sets them instead.
        var badContent: String
        var color: Color

        // Registering an extra color under a reserved system key is expected to be rejected.
        try {
            val tokens = lightColorTokens()
            // The returned copy is discarded, since the check only needs to know whether the call
            // throws.
            tokens.copy(
                extraColors = mapOf("color.primary.resting" to SunTokens.colorToken)
            )
            // Reached only when copy returned normally, which the sample reports as a failure.
            color = Color.Red
            badContent = "FAILED: Restriction did not trigger!"
        } catch (e: IllegalArgumentException) {
            color = Color.Green
            badContent = "SUCCESS: Restriction caught violation:\n${e.message}"
        }

        Column(modifier = Modifier.padding(16.dp)) {
            Text("Restriction Enforcement Check:")
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color.copy(alpha = 0.2f))
                    .padding(16.dp)
            ) {
                Text(text = badContent, color = Color.Black)
            }
        }
    }

    object SunTokens {
        const val SUN_PALETTE_YELLOW = "palette.sun.yellow"
        val yellowPaletteToken = PaletteToken(SUN_PALETTE_YELLOW, Color.Yellow)
        const val SUN_COLOR_PURPLE = "color.sun.purple"
        /**
         * The color token points at yellowPaletteToken, so that palette token must be initialized
         * first, which its earlier declaration ensures.
         */
        val colorToken  = ColorToken(SUN_COLOR_PURPLE, yellowPaletteToken)
    }
}
