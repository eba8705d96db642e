@file:JvmName("t_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Minified name of Compose's SizeKt; Dp values come in as their Float, and each member hands on to SizeKt. */
fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

fun g(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

fun h(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

fun i(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun q(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun s(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))
