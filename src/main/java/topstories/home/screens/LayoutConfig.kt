package topstories.home.screens

import androidx.compose.foundation.layout.PaddingValues

/**
 * The feed's orientation-dependent sizes: ContentScreen writes them on each run, ToUiBlock and the
 * list's rows read them.
 */
object LayoutConfig {
    var widthFraction: Float = 0.9f
    var bigHeroWidthFraction: Float = 0.85f
    var contentPadding: PaddingValues = PaddingValues()
}
