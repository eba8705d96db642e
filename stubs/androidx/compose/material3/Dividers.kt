@file:JvmName("Dividers")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Hand-on through which the decompiled Java draws Material's HorizontalDivider (its compiled name is mangled for Dp and Color). */
@Composable
@JvmName("horizontalDivider")
fun horizontalDivider(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = Color.Unspecified) {
    HorizontalDivider(modifier, thickness, if (color == Color.Unspecified) DividerDefaults.color else color)
}
