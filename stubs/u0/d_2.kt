package u0

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * Minified name of Material 3's WindowWidthSizeClass, a value class Java can't read: a class is
 * its place in (Compact, Medium, Expanded); e is the companion, q compares two of them, b reads a
 * window size class's width class.
 */
class d_2 private constructor() {
    class Values internal constructor() {
        @JvmName("d")
        fun d(): Int = 0

        @JvmName("g")
        fun g(): Int = 1

        @JvmName("f")
        fun f(): Int = 2
    }

    companion object {
        private val classes = listOf(WindowWidthSizeClass.Compact, WindowWidthSizeClass.Medium, WindowWidthSizeClass.Expanded)

        @JvmField
        val e = Values()

        @JvmStatic
        fun q(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun b(windowSize: WindowSizeClass): Int = classes.indexOf(windowSize.widthSizeClass)
    }
}
