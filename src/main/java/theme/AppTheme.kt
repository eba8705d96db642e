package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether the app draws in its dark colours: it follows the system's dark theme. */
@Composable
fun isDarkMode(): Boolean = isSystemInDarkTheme()
