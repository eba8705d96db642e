@file:JvmName("d_2")

package d3

import androidx.compose.ui.unit.Density

/** Minified name of Compose's Density: F is toDp(px) (as its Dp's Float), which Java can't call on the interface. */
fun F(density: Density, px: Int): Float = with(density) { px.toDp().value }
