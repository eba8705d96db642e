package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the app's tabs: the chosen tab's and the others'. */
data class AppColors(
    val tabSelected: Color = Color(0xFFC8102E),
    val tabUnselected: Color = Color(0xFF666666),
)

val LocalAppColors = staticCompositionLocalOf { AppColors() }
