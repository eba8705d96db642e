package w

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable

/** Minified name of Compose's WindowInsets companion (a); hands on to it. */
class f1_2 private constructor() {
    companion object {
        @JvmField
        val a = WindowInsets.Companion
    }
}

/** Minified name of Compose's WindowInsets_androidKt: b is statusBars; hands on to it. */
object l1_2 {
    @Composable
    @JvmStatic
    fun b(companion: WindowInsets.Companion): WindowInsets = WindowInsets.statusBars
}

/** Minified name of Compose's WindowInsetsKt: f is asPaddingValues; d reads the top padding, a Dp Java can't read. */
object h1_2 {
    @Composable
    @JvmStatic
    fun f(insets: WindowInsets): PaddingValues = insets.asPaddingValues()

    @JvmStatic
    fun d(padding: PaddingValues): Float = padding.calculateTopPadding().value
}
