/*
 * Maps the feed's block kinds to StoryTextStyles entries, some as copies with a changed weight or
 * size. A copy leaves the shared style as it is.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import typography.StoryTextStyles

/** The text styles of the feed's section headers, scorecards and teams carousel (callers add the colour). */
object ViewStyles {
    /**
     * The names cross: sectionHeader returns headerStyle, and headerStyle returns titleStyle.
     */
    @JvmStatic fun sectionHeader(): TextStyle = StoryTextStyles.headerStyle
    @JvmStatic fun headerStyle(): TextStyle = StoryTextStyles.titleStyle
    @JvmStatic fun bodyStyle(): TextStyle = StoryTextStyles.body
    @JvmStatic fun labelStyle(): TextStyle = StoryTextStyles.labelStyle
    @JvmStatic fun teamStyle(): TextStyle = StoryTextStyles.body.copy(fontWeight = FontWeight.SemiBold)
    @JvmStatic fun roundStyle(): TextStyle = StoryTextStyles.labelStyle.copy(fontWeight = FontWeight.SemiBold)
    @JvmStatic fun overStyle(): TextStyle = StoryTextStyles.caption
    /**
     * The caption style at a fixed 12.sp.
     */
    @JvmStatic fun teams(): TextStyle = StoryTextStyles.caption.copy(fontSize = 12.sp)
}
