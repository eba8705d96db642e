package o1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** Minified name of Compose's ColorFilter: b is its companion, whose b is tint (blend mode at its default, SrcIn); hands on to it. */
class p1_2 private constructor() {
    class a_2 internal constructor() {
        companion object {
            @JvmStatic
            fun b(companion: a_2?, color: Long, blendMode: Int, mask: Int, marker: Any?): ColorFilter =
                ColorFilter.tint(Color(color.toULong()))
        }
    }

    companion object {
        @JvmField
        val b = a_2()
    }
}
