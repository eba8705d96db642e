package b3

import androidx.compose.ui.text.style.TextOverflow

/** Minified name of Compose's TextOverflow (a value class over an Int); a is its companion (of type a_2), whose members hand on to TextOverflow's. */
class t_2 private constructor() {
    class a_2 internal constructor() {
        @JvmName("b")
        fun b(): TextOverflow = TextOverflow.Ellipsis

        @JvmName("e")
        fun e(): TextOverflow = TextOverflow.Visible
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
