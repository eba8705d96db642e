package theme

import androidx.compose.ui.text.font.FontFamily

/** Defaults shared by the bottom navigation's items. */
object NavDefaults {
    /** The font family of the items' labels. */
    @JvmStatic
    fun background(): FontFamily = FontFamily.Default
}
