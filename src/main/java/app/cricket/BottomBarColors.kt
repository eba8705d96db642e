package app.cricket

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The bottom bar's colours, from the theme: items, the selected item, and the selected item's indicator. */
object BottomBarColors {
    val contentColor: Color
        @Composable @JvmName("getContentColor") get() = MaterialTheme.colorScheme.onSurfaceVariant

    val selectedColor: Color
        @Composable @JvmName("getSelectedColor") get() = MaterialTheme.colorScheme.primary

    val indicatorColor: Color
        @Composable @JvmName("getIndicatorColor") get() = MaterialTheme.colorScheme.surface
}
