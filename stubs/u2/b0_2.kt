package u2

import androidx.compose.ui.text.font.FontWeight

/** Minified name of Compose's FontWeight: e is its companion, whose members hand on to FontWeight's. */
class b0_2 private constructor() {
    class Values internal constructor() {
        @JvmName("b")
        fun b(): FontWeight = FontWeight.Bold

        @JvmName("g")
        fun g(): FontWeight = FontWeight.Normal

        @JvmName("h")
        fun h(): FontWeight = FontWeight.SemiBold
    }

    companion object {
        @JvmField
        val e = Values()
    }
}
