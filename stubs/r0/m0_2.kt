@file:JvmName("m0_2")

package r0

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Minified name of Material 3's DividerKt: b is HorizontalDivider (the thickness as its Dp's Float), handed on to it. */
@Composable
@JvmName("b")
fun b(modifier: Modifier = Modifier, thickness: Float, color: Color) = HorizontalDivider(modifier, Dp(thickness), color)
