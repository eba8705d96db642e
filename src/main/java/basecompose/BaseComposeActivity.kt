package basecompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import t60.p_2
import taldatia.theme.TaldaTiaTheme

/** The frame a compose activity's screen draws in: the app's theme, in the system's light or dark mode. */
@Composable
fun BaseComposeActivity(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val body = content as (Composer, Int) -> Unit
    // Defaults 1|2|4: the icon size, the system's dark mode and the default spacing.
    TaldaTiaTheme.TaldaTiaTheme(null, false, null, p_2<Composer, Int, Unit> { c, changed -> body(c, changed) },
        currentComposer, 0, 1 or 2 or 4)
}
