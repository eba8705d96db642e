@file:JvmName("h_2")

package d3

import androidx.compose.ui.unit.Dp

/** Minified name of Compose's Dp (a value class over a Float): i is its constructor. */
fun i(value: Float): Float = Dp(value).value
