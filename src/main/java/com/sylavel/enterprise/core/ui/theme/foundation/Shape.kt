/*
 * Exposes rounded corner shapes whose radii come from the current theme's border radius values at
 * composition time.
 */
package com.sylavel.enterprise.core.ui.theme.foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Stable
object Shape {

    /**
     * The getters are composable because they read Theme.borderRadius, so each access builds a new
     * shape that follows the active theme.
     */
    val roundedRadiusPill: RoundedCornerShape
        @Composable get() = RoundedCornerShape(Theme.borderRadius.pill.dp)

    val roundedRadiusDefault: RoundedCornerShape
        @Composable get() = RoundedCornerShape(Theme.borderRadius.default.dp)

    val roundedRadius05: RoundedCornerShape
        @Composable get() = RoundedCornerShape(Theme.borderRadius.borderRadius05.dp)

    val roundedRadius30: RoundedCornerShape
        @Composable get() = RoundedCornerShape(Theme.borderRadius.borderRadius30.dp)

    val roundedRadius60: RoundedCornerShape
        @Composable get() = RoundedCornerShape(Theme.borderRadius.borderRadius60.dp)

    val startRoundedRadius30: RoundedCornerShape
        /**
         * RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart in that order, so
         * only the two start corners get borderRadius30.
         */
        @Composable get() = RoundedCornerShape(Theme.borderRadius.borderRadius30.dp, 0.dp, 0.dp, Theme.borderRadius.borderRadius30.dp)
}
