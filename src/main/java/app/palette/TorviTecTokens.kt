/*
 * Holds the recipe screens' spacing, text sizes and colours as injectable classes, and offers each
 * through a composition local whose default is a fresh instance. TorviTecScaffold reads the colour
 * token in place, turns it into a light Material colour scheme, and lays its content on a surface
 * of the background colour, so content below picks up both the token and the scheme.
 */
package app.palette

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import javax.inject.Inject

/** The recipe screens' spacing. */
class TorviTecPadding @Inject constructor() {
    val small = 8.dp
    val medium = 16.dp
}

/** The recipe screens' text sizes. */
class TorviTecFontSizes @Inject constructor() {
    val title = 18.sp
    val body = 14.sp
    val caption = 12.sp
}

/** The recipe screens' colours. */
class TorviTecDesignToken @Inject constructor() {
    val primary = Color(0xFFC8102E)
    val background = Color(0xFFFFFFFF)
    val onBackground = Color(0xFF1A1A1A)
    val secondaryText = Color(0xFF666666)
}

/**
 * Static locals redraw everything below a provider when the provided value changes, instead of
 * tracking each read, which suits values that seldom change.
 */
val LocalPadding = staticCompositionLocalOf { TorviTecPadding() }
val LocalFontSizes = staticCompositionLocalOf { TorviTecFontSizes() }
val LocalDesignToken = staticCompositionLocalOf { TorviTecDesignToken() }

/** The recipe screens' theme, from the design token in place, around their content. */
@Composable
fun TorviTecScaffold(content: @Composable () -> Unit) {
    val token = LocalDesignToken.current
    // Background and surface share one colour, as do their on-colours, so Material parts drawn on
    // either look alike.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = token.primary,
            background = token.background,
            surface = token.background,
            onBackground = token.onBackground,
            onSurface = token.onBackground,
        )
    ) {
        Surface(color = token.background, content = content)
    }
}
