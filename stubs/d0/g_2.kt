@file:JvmName("g_2")

package d0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Minified name of Compose's RoundedCornerShapeKt: c is RoundedCornerShape(size), the size in dp. */
@JvmName("c")
// Minified name of Compose's RoundedCornerShapeKt; c is RoundedCornerShape(size: Dp), which Java can't call.

fun c(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

/** f is CircleShape. */
@JvmName("f")
fun f(): RoundedCornerShape = androidx.compose.foundation.shape.CircleShape
