@file:JvmName("w_2")

package d3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Minified name of Compose's TextUnitKt: d is the em size of a Double, g the sp size of an Int. */
@JvmName("d")
fun d(value: Double): TextUnit = value.em

/** g is the sp size of an Int. */
@JvmName("g")
fun g(value: Int): TextUnit = value.sp
