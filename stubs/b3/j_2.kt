package b3

import androidx.compose.ui.text.style.TextAlign

/**
 * Minified name of Compose's TextAlign (a value class over an Int whose value is internal): b is its
 * companion, whose a(), b() and f() give Center, End and Start as their place in TextAlign.values(); h
 * turns that place back into the TextAlign.
 */
class j_2 private constructor() {
    class Values internal constructor() {
        @JvmName("a")
        fun a(): Int = TextAlign.values().indexOf(TextAlign.Center)

        @JvmName("b")
        fun b(): Int = TextAlign.values().indexOf(TextAlign.End)

        @JvmName("f")
        fun f(): Int = TextAlign.values().indexOf(TextAlign.Start)
    }

    companion object {
        @JvmField
        val b = Values()

        @JvmStatic
        @JvmName("h")
        fun h(value: Int): TextAlign? = TextAlign.values()[value]
    }
}
