package o1

import androidx.compose.ui.graphics.Color

/**
 * Minified name of Compose's Color (a value class over a Long): b is its companion, whose members give the named
 * colours; l boxes a colour value, r, x and y are its equals, hashCode and toString.
 */
class o1_2 private constructor() {
    class Values internal constructor() {
        @JvmName("a")
        fun a(): Color = Color.Black

        @JvmName("f")
        fun f(): Color = Color.Gray

        @JvmName("g")
        fun g(): Color = Color.LightGray

        @JvmName("h")
        fun h(): Color = Color.Transparent

        @JvmName("i")
        fun i(): Color = Color.Unspecified

        @JvmName("j")
        fun j(): Color = Color.White
    }

    companion object {
        @JvmField
        val b = Values()

        @JvmStatic
        @JvmName("l")
        fun l(value: Color): Color? = value

        /** p is copy with its defaults (a set mask bit keeps the colour's own component). */
        @JvmStatic
        @JvmName("p")
        fun p(value: Color, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Color = value.copy(
            if (mask and 1 != 0) value.alpha else alpha, if (mask and 2 != 0) value.red else red,
            if (mask and 4 != 0) value.green else green, if (mask and 8 != 0) value.blue else blue,
        )

        @JvmStatic
        @JvmName("r")
        fun r(first: Color, second: Color): Boolean = first == second

        @JvmStatic
        @JvmName("x")
        fun x(value: Color): Int = value.hashCode()

        @JvmStatic
        @JvmName("y")
        fun y(value: Color): String = value.toString()
    }
}
