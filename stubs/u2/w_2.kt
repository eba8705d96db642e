package u2

import androidx.compose.ui.text.font.FontStyle

/** Minified name of Compose's FontStyle (a value class over an Int): b is its companion, c boxes a value. */
class w_2 private constructor() {
    class Values internal constructor() {
        @JvmName("a")
        fun a(): Int = FontStyle.Italic.value

        @JvmName("b")
        fun b(): Int = FontStyle.Normal.value
    }

    companion object {
        @JvmField
        val b = Values()

        @JvmStatic
        @JvmName("c")
        fun c(value: Int): FontStyle? = FontStyle(value)
    }
}
