@file:JvmName("q_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Minified name of Compose's PaddingKt; Dp values come in as their Float, and each member hands on to PaddingKt. */
fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
    modifier.padding(
        start = if (mask and 1 != 0) Dp(0f) else Dp(start),
        top = if (mask and 2 != 0) Dp(0f) else Dp(top),
        end = if (mask and 4 != 0) Dp(0f) else Dp(end),
        bottom = if (mask and 8 != 0) Dp(0f) else Dp(bottom),
    )
