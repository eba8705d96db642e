@file:JvmName("q1_2")

package o1

import androidx.compose.ui.graphics.Color

/** Minified name of Compose's ColorKt: b is Color(argb as Int), d is Color(argb as Long). */
@JvmName("b")
fun b(argb: Int): Color = Color(argb)

@JvmName("d")
fun d(argb: Long): Color = Color(argb)
