@file:JvmName("LayoutCoordinatesSize")

package androidx.compose.ui.layout

import androidx.compose.ui.unit.IntSize

/** Hand-on for Java: LayoutCoordinates.size is an IntSize (a value class), whose getter Java can't call. */
fun size(coordinates: LayoutCoordinates): IntSize = coordinates.size
