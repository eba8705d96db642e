package coral

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The comments (Coral) screens' fonts and colours.
 */
data class CoralTypography(
    val headerFontFamily: FontFamily,
    val bodyFontFamily: FontFamily,
    val buttonFontFamily: FontFamily,
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val tertiaryTextColor: Color,
    val linkColor: Color,
    val primaryButtonColor: Color,
    val secondaryButtonColor: Color,
    val headlineColor: Color,
    val labelColor: Color,
    val backgroundColor: Color,
    val dividerColor: Color,
    val useBrandColors: Boolean,
)

/** The comments screens' default measures. */
data class Dimensions(
    val padding: Dp = 16.dp,
    val itemSpacing: Dp = 8.dp,
)

/** The comments' text spacing. */
data class Spacing(val textSpacing: TextUnit)
