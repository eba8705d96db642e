package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The recipe gallery's text sizes (a size is a TextUnit's packed Long for the Java gallery). */
class AppTypography(private val titleSize: TextUnit = 18.sp) {
    fun getTitleFontSize(): Long = titleSize.rawPacked()

    private fun TextUnit.rawPacked(): Long = (0x100000000L) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The recipe gallery's texts. */
class AppStrings(val gallerySubtitle: String = "Our favourite collections, picked for you")

val LocalTypography = staticCompositionLocalOf { AppTypography() }
val LocalStrings = staticCompositionLocalOf { AppStrings() }
