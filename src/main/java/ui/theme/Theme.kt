package ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether the app draws in its dark theme: it follows the system's setting. */
@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()
