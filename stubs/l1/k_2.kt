@file:JvmName("k_2")

package l1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Minified name of Compose's ShadowKt: b is shadow(elevation, shape, clip, ambientColor, spotColor) in its compiled
 * default-argument form (a set mask bit takes the default); hands on to it.
 */
@JvmName("b")
fun b(modifier: Modifier, elevation: Float, shape: Shape?, clip: Boolean, ambientColor: Color, spotColor: Color, mask: Int, marker: Any?): Modifier {
    val resolvedShape = if (mask and 2 != 0) RectangleShape else shape!!
    return modifier.shadow(
        Dp(elevation),
        resolvedShape,
        if (mask and 4 != 0) elevation > 0f else clip,
        if (mask and 8 != 0) DefaultShadowColor else ambientColor,
        if (mask and 16 != 0) DefaultShadowColor else spotColor,
    )
}
