@file:JvmName("x_2")

package e2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout

/** Minified name of Compose's LayoutKt: a is MultiMeasureLayout (the layout the inline ConstraintLayout measures its children in). */
@Suppress("DEPRECATION")
@Composable
@JvmName("a")
fun a(modifier: Modifier = Modifier, content: @Composable () -> Unit, measurePolicy: MeasurePolicy) =
    MultiMeasureLayout(modifier, content, measurePolicy)
