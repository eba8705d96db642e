package d3

import androidx.compose.ui.unit.TextUnit

/** Minified name of Compose's TextUnit (a value class over a Long): b is its companion. */
class v_2 private constructor() {
    class Values internal constructor() {
        /** Unspecified. */
        @JvmName("a")
        fun a(): TextUnit = TextUnit.Unspecified
    }

    companion object {
        @JvmField
        val b = Values()
    }
}
