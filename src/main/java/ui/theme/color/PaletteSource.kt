package ui.theme.color

import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette

/**
 * The design-system palette the app's theme is built on.
 */
object PaletteSource {
    @JvmStatic
    fun palette(): Palette = defaultPalette
}
