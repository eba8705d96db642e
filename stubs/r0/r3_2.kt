package r0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/** Minified name of Material 3's TopAppBarDefaults: a is the object, g its stability flags; each member hands on to it. */
class r3_2 private constructor() {
    /** centerAlignedTopAppBarColors(). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun a(): TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors()

    companion object {
        @JvmField
        val a = r3_2()

        @JvmField
        val g = 0
    }
}
