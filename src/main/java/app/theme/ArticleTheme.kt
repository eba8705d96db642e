package app.theme

import androidx.compose.ui.graphics.Color

/** The article screen's colours that the theme's colour scheme does not name. */
object ArticleColors {
    val captionText = Color(0xFF6B6B6B)
    val adLabelText = Color(0xFF8A8A8A)
}
