package o1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** Minified name of Compose's Brush: b is its companion; a_2.h is verticalGradient with its defaults (a set mask bit takes the default). */
class e1_2 private constructor() {
    class a_2 internal constructor() {
        companion object {
            @JvmStatic
            @JvmName("h")
            fun h(companion: a_2?, colors: List<Color>, startY: Float, endY: Float, tileMode: TileMode, mask: Int, marker: Any?): Brush =
                Brush.verticalGradient(
                    colors,
                    if (mask and 2 != 0) 0f else startY,
                    if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
                    if (mask and 8 != 0) TileMode.Clamp else tileMode,
                )
        }
    }

    companion object {
        @JvmField
        val b = a_2()
    }
}
