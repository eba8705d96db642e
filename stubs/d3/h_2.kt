package d3

import androidx.compose.ui.unit.Dp

/**
 * Minified name of Compose's Dp (a value class over a Float): i is its constructor, m, p and q its
 * equals, hashCode and toString; as a type, a boxed Dp, whose r() is its value.
 */
class h_2 private constructor(private val value: Float) {
    fun r(): Float = value

    companion object {
        @JvmStatic
        fun i(value: Float): Float = Dp(value).value

        @JvmStatic
        fun m(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

        @JvmStatic
        fun p(value: Float): Int = Dp(value).hashCode()

        @JvmStatic
        fun q(value: Float): String = Dp(value).toString()
    }
}
