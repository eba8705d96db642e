@file:JvmName("Borders")

package androidx.compose.foundation

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Hand-ons through which the decompiled Java calls Compose's border(width, color, shape), BorderStroke(width, color) and CornerSize(size), whose
// compiled names are mangled for Dp and Color; the width and size come in as the dp value.

@JvmName("border")
fun border(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(Dp(width), color, shape)

@JvmName("cornerSize")
fun cornerSize(size: Float): CornerSize = CornerSize(Dp(size))

/** BorderStroke(width, color), its width as the dp value. */
@JvmName("borderStroke")
fun borderStroke(width: Float, color: Color): BorderStroke = BorderStroke(Dp(width), color)
