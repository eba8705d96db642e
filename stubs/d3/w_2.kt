@file:JvmName("w_2")

package d3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

/** Minified name of Compose's TextUnitKt: d is the em size of a Double. */
@JvmName("d")
fun d(value: Double): TextUnit = value.em
