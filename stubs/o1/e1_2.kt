package o1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** Minified name of Compose's Brush: b is its companion; a_2.h is verticalGradient and a_2.d linearGradient with their defaults (a set mask bit takes the default). */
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

            /** d is linearGradient (offsets as their packed Long) with its defaults. */
            @JvmStatic
            @JvmName("d")
            fun d(companion: a_2?, colors: List<Color>, start: Long, end: Long, tileMode: Int, mask: Int, marker: Any?): Brush =
                Brush.linearGradient(
                    colors,
                    if (mask and 2 != 0) Offset.Zero else Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt())),
                    if (mask and 4 != 0) Offset.Infinite else Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt())),
                    TileMode.Clamp,
                )
        }
    }

    companion object {
        @JvmField
        val b = a_2()
    }
}
