package design

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * How the top-stories section tabs look: text, pill shape and size, and the colours of a selected
 * and an unselected tab. A tab has a fixed width on tablets only.
 */
data class TabStyle(
    val fontWeight: FontWeight = FontWeight.Normal,
    val selectedFontWeight: FontWeight = FontWeight.Bold,
    @get:JvmName("getFontSize") val fontSize: TextUnit = 14.sp,
    val fontFamily: FontFamily? = null,
    val shape: Shape = RoundedCornerShape(50),
    @get:JvmName("getTabHeight") val tabHeight: Dp? = 36.dp,
    val tabletTabWidth: Dp? = 120.dp,
    @get:JvmName("getTabSpacing") val tabSpacing: Dp? = 4.dp,
    @get:JvmName("getContentColor") val contentColor: Color = Color(0xFF3C3C3C),
    @get:JvmName("getSelectedContentColor") val selectedContentColor: Color = Color.White,
    @get:JvmName("getBackgroundColor") val backgroundColor: Color = Color.Transparent,
    @get:JvmName("getSelectedBackgroundColor") val selectedBackgroundColor: Color = Color(0xFF1A1A1A),
) {
    @JvmName("getTabWidth")
    fun getTabWidth(isTablet: Boolean): Dp? = if (isTablet) tabletTabWidth else null
}
