@file:JvmName("q1_2")

package o1

import androidx.compose.ui.graphics.Color

/** Minified name of Compose's ColorKt: b is Color(argb). */
@JvmName("b")
fun b(argb: Int): Color = Color(argb)
