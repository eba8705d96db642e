/*
 * Takes the comments screen's colours from BrandPalette, one per role, each read when a token is
 * built, and adds two fixed spacings.
 */
package design

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import brandtheme.BrandPalette

/** How the comments screen looks: its colours by role and its spacing. */
class CommentDesignToken {
    val background: Color = BrandPalette.background
    val authorColor: Color = BrandPalette.headline
    val bodyColor: Color = BrandPalette.bodyText
    val metaColor: Color = BrandPalette.timestamp
    val actionColor: Color = BrandPalette.link
    val selectedSortColor: Color = BrandPalette.button
    val errorColor: Color = BrandPalette.error
    val dividerColor: Color = BrandPalette.divider
    /**
     * The spacings are fixed dp values and do not come from the palette.
     */
    val padding: Dp = 16.dp
    val replyIndent: Dp = 24.dp
}
