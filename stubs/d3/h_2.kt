@file:JvmName("h_2")

package d3

import androidx.compose.ui.unit.Dp

/** Minified name of Compose's Dp (a value class over a Float): i is its constructor, m, p and q its equals, hashCode and toString. */
fun i(value: Float): Float = Dp(value).value

fun m(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

fun p(value: Float): Int = Dp(value).hashCode()

fun q(value: Float): String = Dp(value).toString()
