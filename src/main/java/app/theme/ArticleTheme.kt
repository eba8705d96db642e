package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.taldatia.designtoken.R

/** The article screen's colours that the theme's colour scheme does not name. */
object ArticleColors {
    val captionText = Color(0xFF6B6B6B)
    val adLabelText = Color(0xFF8A8A8A)
}

/** The article screen's spacings: around its blocks, between them, at the screen's sides and around the hero. */
data class ArticleDimensions(
    val contentSpacing: Dp = 16.dp,
    val contentSpacingSmall: Dp = 8.dp,
    val screenHorizontalPadding: Dp = 16.dp,
    val heroPadding: Dp = 0.dp,
    val blockPadding: Dp = 16.dp,
)

val LocalDimensions = staticCompositionLocalOf { ArticleDimensions() }

/** The article's text face (the body's Charter). */
val articleFontFamily = FontFamily(Font(R.font.charter_roman), Font(R.font.charter_bold, FontWeight.Bold))
