package ui.theme.color

import com.sylavel.enterprise.core.ui.theme.foundation.color.ColorTokens
import com.sylavel.enterprise.core.ui.theme.foundation.color.darkColorTokens
import com.sylavel.enterprise.core.ui.theme.foundation.color.lightColorTokens

/**
 * The app's colour tokens on its palette: the primary set for light mode, the secondary for dark.
 */
object ColorTokenSet {
    @JvmStatic
    fun primaryTokens(): ColorTokens = lightColorTokens(PaletteSource.palette())

    @JvmStatic
    fun secondaryTokens(): ColorTokens = darkColorTokens(PaletteSource.palette())
}
