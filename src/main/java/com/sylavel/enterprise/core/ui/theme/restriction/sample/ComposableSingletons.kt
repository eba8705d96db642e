/*
 * Holds three composable lambdas that draw theme tokens. The first resolves a color token by key
 * and the second a palette token by key, each with a theme value as fallback. The third draws the
 * theme's primary resting color directly. Each lambda reads the Theme object during composition,
 * so what it draws follows the values that object supplies at that time.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.background
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Sample content showing tokens resolved from the theme.
 */
object `ComposableSingletons$TokenRestrictionSampleKt` {
    // Extended color token, falling back to the primary resting color
    internal val `lambda-1`: @Composable () -> Unit = {
        val token: ColorToken = Theme.colorTokens.resolve("color.sun.purple", Theme.colorTokens.primary.resting)
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(token)
        )
    }

    // Extended palette token, falling back to blue 50
    internal val `lambda-2`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = "Extended Palette Token:"
            )
            val token: PaletteToken = Theme.palette.resolve("palette.sun.yellow", Theme.palette.blue50)
            // A full-width bar, 60 dp tall, painted with the resolved palette token's value.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(token.value)
            ) {
                // The label shows the key as fixed text and does not read it from the resolved
                // token, so it stays the same even when the fallback is used.
                Text(
                    text = "Raw Palette Value: palette.sun.yellow"
                )
            }
        }
    }

    // System primary color token
    internal val `lambda-3`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = "Overridden System Token (Primary):"
            )
            // Uses the same primary resting token that the first lambda gives as its fallback, so
            // both boxes match when the purple key falls back.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(Theme.colorTokens.primary.resting)
            ) {
                // The text color is fixed to white, whatever primary resting resolves to.
                Text(
                    text = "Primary",
                    color = Color.White
                )
            }
        }
    }
}
