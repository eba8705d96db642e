/*
 * Declares the recipe screens' style holders as plain data classes, along with three fixed padding
 * sizes and the two shared font families. The classes only carry values: callers build and pass
 * them, and nothing here chooses defaults. SpacingSpec keeps its measures as TextUnit rather than
 * Dp, so they must be converted before they can size layouts. The font families are read through
 * getters, so every access goes back to Typography2.
 */
package recipetheme

import androidx.annotation.FontRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.typography.Typography2

/**
 * The recipe screens' fonts and colours.
 */
data class RecipeTypography(
    val headlineFontWeight: FontWeight,
    val bodyFontWeight: FontWeight,
    @FontRes val headlineFont: Int,
    @FontRes val bodyFont: Int,
    @FontRes val labelFont: Int,
    @FontRes val captionFont: Int,
    val serifFontFamily: FontFamily,
    val sansFontFamily: FontFamily,
    val primaryColor: Color,
    val secondaryColor: Color,
    val tertiaryColor: Color,
    val headlineColor: Color,
    val bodyTextColor: Color,
    val labelColor: Color,
    val captionColor: Color,
    val linkColor: Color,
    val quoteColor: Color,
    val quoteAccentColor: Color,
    val bylineColor: Color,
    val dividerColor: Color,
    val kickerColor: Color,
    val sectionColor: Color,
    val timestampColor: Color,
    val iconColor: Color,
    val backgroundColor: Color,
    val surfaceColor: Color,
    val highlightColor: Color,
    val errorColor: Color,
    val buttonColor: Color,
    val buttonTextColor: Color,
    val tagColor: Color,
    val tagTextColor: Color,
    val borderColor: Color,
    val shadowColor: Color,
    @FontRes val quoteFont: Int,
    val disabledColor: Color,
    val placeholderColor: Color,
    val useBrandColors: Boolean,
)

/** The recipe cards' measures, all in sp. */
data class SpacingSpec(
    val paddingHorizontal: TextUnit,
    val paddingVertical: TextUnit,
    val contentSpacing: TextUnit,
    val imageHeight: TextUnit,
    val columnSpacing: TextUnit,
    val paddingLarge: TextUnit,
    val paddingMedium: TextUnit,
    val paddingSmall: TextUnit,
    val imageSize: TextUnit,
    val horizontalSpacingMedium: TextUnit,
    val cornerRadius: TextUnit,
    val cardSpacing: TextUnit,
    val dividerThickness: TextUnit,
    val labelWidth: TextUnit,
    val videoTitleSpacing: TextUnit,
)

/** Columns of the recipe grid. */
data class GridSpec(val columns: Int)

/** Horizontal and vertical padding of recipe content. */
data class PaddingSpec(val horizontal: Dp, val vertical: Dp)

/** Padding of the recipe screens and the height kept free for the system bar. */
data class LayoutSpacing(
    val paddingVertical: Dp,
    val paddingMedium: Dp,
    val safeBarHeight: Dp,
)

/**
 * Top-level paddings rising in 4 dp steps, 8, 12 and 16; as plain vals rather than spec fields,
 * they stay the same on every screen and theme.
 */
val paddingSmall: Dp = 8.dp
val paddingMedium: Dp = 12.dp
val paddingLarge: Dp = 16.dp

/** Charter for headlines and Source Sans for text, the app's two families. */
val serifFontFamily: FontFamily get() = Typography2.getCharterFamily()
/**
 * A getter with no backing field, so each read asks Typography2 again instead of keeping the
 * family from the first call.
 */
val sansFontFamily: FontFamily get() = Typography2.getSourceSansFamily()
