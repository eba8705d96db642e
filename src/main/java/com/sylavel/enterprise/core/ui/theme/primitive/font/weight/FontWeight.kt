/*
 * Maps nine numbered steps to Compose font weight constants, rising from Thin at fontWeight10 to
 * Black at fontWeight90, one standard weight per step.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.font.weight

import androidx.compose.ui.text.font.FontWeight as b0_2

object FontWeight {
    val fontWeight10: b0_2 = b0_2.Thin
    val fontWeight20: b0_2 = b0_2.ExtraLight
    val fontWeight30: b0_2 = b0_2.Light
    val fontWeight40: b0_2 = b0_2.Normal
    val fontWeight50: b0_2 = b0_2.Medium
    val fontWeight60: b0_2 = b0_2.SemiBold
    val fontWeight70: b0_2 = b0_2.Bold
    val fontWeight80: b0_2 = b0_2.ExtraBold
    val fontWeight90: b0_2 = b0_2.Black
}
