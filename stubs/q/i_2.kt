@file:JvmName("i_2")

package q

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Minified name of Compose's BorderStrokeKt: a is BorderStroke(width, color), which Java can't call (the Dp and Color as Float and Long). */
fun a(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))
