@file:JvmName("r_2")

package d3

import androidx.compose.ui.unit.IntSize

/** Minified name of Compose's IntSize (a value class over a Long): f is its height. */
@JvmName("f")
fun f(size: IntSize): Int = size.height
