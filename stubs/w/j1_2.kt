package w

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Minified name of Compose's WindowInsetsPadding_androidKt: b is navigationBarsPadding; hands on to it. */
object j1_2 {
    @JvmStatic
    fun b(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
