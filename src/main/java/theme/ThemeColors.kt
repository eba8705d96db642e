package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The feed's block colours, each as its packed Long (the Color value the Java builders pass on).
 * The composable ones follow the system's dark theme.
 */
object ThemeColors {
    private fun Color.packed(): Long = value.toLong()

    @JvmStatic fun getSecondaryText(): Long = Color(0xFF666666).packed()
    @JvmStatic fun getSurface(): Long = Color(0xFFF2F2F2).packed()
    @JvmStatic fun getLightBackground(): Long = Color.White.packed()
    @JvmStatic fun getDarkBackground(): Long = Color(0xFF121212).packed()
    @JvmStatic fun featuredCarouselColor(): Long = Color(0xFF1A1A1A).packed()
    @JvmStatic fun featuredTextColor(): Long = Color.White.packed()
    @JvmStatic fun featuredBodyTextColor(): Long = Color(0xFFD9D9D9).packed()

    @JvmStatic @Composable fun accentColor(): Long = Color(0xFFC8102E).packed()
    @JvmStatic @Composable fun textColor(): Long = (if (isSystemInDarkTheme()) Color.White else Color(0xFF1A1A1A)).packed()
    @JvmStatic @Composable fun primaryTextColor(): Long = textColor()
    @JvmStatic @Composable fun bylineTextColor(): Long = (if (isSystemInDarkTheme()) Color(0xFFBDBDBD) else Color(0xFF666666)).packed()
}
