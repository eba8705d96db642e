@file:JvmName("b_2")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// Minified name of Compose's BackgroundKt; the forms with a mask are the compiled default-argument calls (a set bit
// takes the default). Each member hands on to BackgroundKt.

fun b(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?): Modifier =
    modifier.background(brush, if (mask and 2 != 0) RectangleShape else shape!!, if (mask and 4 != 0) 1f else alpha)

@JvmName("c")
fun c(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

@JvmName("d")
fun d(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?): Modifier =
    modifier.background(color, if (mask and 2 != 0) RectangleShape else shape!!)
