package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** Whether the app draws in its dark colours: it follows the system's dark theme. */
@Composable
fun isDarkMode(): Boolean = isSystemInDarkTheme()

/** The Material theme in the app's dark or light colours around a screen's content. */
@Composable
fun AppTheme(darkTheme: Boolean = isDarkMode(), content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}
