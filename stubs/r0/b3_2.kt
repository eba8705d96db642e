package r0

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Minified name of Material 3's TabRowDefaults: a is the object, c its stability flags; each member hands on to it. */
class b3_2 private constructor() {
    /** The tab indicator line (SecondaryIndicator). */
    @Composable
    @JvmName("a")
    fun a(modifier: Modifier = Modifier, height: Dp, color: Color) =
        TabRowDefaults.SecondaryIndicator(modifier, height, color)

    companion object {
        @JvmField
        val a = b3_2()

        @JvmField
        val c = 0
    }
}
