package colors

import androidx.compose.ui.graphics.Color
import o1.o1_2

/** Colours from the config, in the packed Long form the Java feed blocks hold. */
object ColorUtils {
    /** A collection's colour from its "#RRGGBB" hex; unspecified when it has none or it does not parse. */
    @JvmStatic
    fun collectionColor(colors: o1_2.Values, hexColor: String?): Long {
        val argb = hexColor?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() }
        return (if (argb != null) Color(argb) else colors.i()).value.toLong()
    }
}
