/*
 * Draws a fixed-size rounded card from raw Float and Long arguments, turning each into a Dp or
 * Color only where it is used. The Column stacks the title and, when there is a subtitle, a row of
 * subtitle and optional arrow, spaced by verticalSpacing and centred vertically. The whole card is
 * one clickable area that hands `section` back unchanged to onSectionClick, and nothing happens on
 * a tap when onSectionClick is null.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The section card a carousel ends with, the size of one of its cards: the section's title and,
 * under it, the subtitle with an arrow; a tap hands the section on. Sizes are Dps' Floats and
 * colours Colors' packed Longs, as the Java carousel passes them.
 */
@Composable
fun CarousalSectionHeader(
    modifier: Modifier = Modifier,
    title: String?,
    subTitle: String?,
    subTitleStyle: TextStyle,
    titleStyle: TextStyle,
    width: Float,
    height: Float,
    cornerRadius: Float = 8f,
    elevation: Float = 0f,
    textColor: Long,
    titleMaxLines: Int? = null,
    backgroundColor: Long,
    icon: Int? = null,
    section: Any?,
    showArrow: Boolean,
    accentColor: Long,
    onSectionClick: ((Any?) -> Unit)?,
    verticalSpacing: Float,
    contentPadding: PaddingValues? = null,
) {
    // One shape serves both shadow and clip so the shadow's outline matches the clipped corners;
    // cornerRadius 8f gives 8.dp corners.
    val shape = RoundedCornerShape(Dp(cornerRadius))
    // Modifier order matters: the size is fixed first, the shadow is drawn outside the clip, the
    // background fills only the clipped shape, and the tap target covers the whole card before
    // padding insets the content. A null contentPadding falls back to 16.dp on every side.
    Column(
        modifier
            .size(Dp(width), Dp(height))
            .shadow(Dp(elevation), shape)
            .clip(shape)
            .background(Color(backgroundColor.toULong()))
            .clickable { onSectionClick?.invoke(section) }
            .padding(contentPadding ?: PaddingValues(16.dp)),
        verticalArrangement = Arrangement.spacedBy(Dp(verticalSpacing), Alignment.CenterVertically),
    ) {
        // A null title shows as empty text, and a null titleMaxLines lifts the line limit
        // entirely.
        Text(title.orEmpty(), color = Color(textColor.toULong()), style = titleStyle, maxLines = titleMaxLines ?: Int.MAX_VALUE)
        // A blank subtitle such as "  " hides the whole row, arrow included, even when showArrow
        // is true.
        if (!subTitle.isNullOrBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each Long is reinterpreted as Color's packed ULong value, so callers must pass a
                // packed Compose colour rather than an ARGB Int.
                Text(subTitle, color = Color(accentColor.toULong()), style = subTitleStyle)
                if (showArrow) {
                    // The arrow takes the same accentColor tint as the subtitle and has no content
                    // description.
                    Icon(Icons.AutoMirrored.Filled.ArrowForward, null, Modifier.size(20.dp), tint = Color(accentColor.toULong()))
                }
            }
        }
    }
}
