/*
 * Shows one rounded tile per utility in a horizontal lazy row, with 12dp at the row's ends and
 * spacing set by horizontalArrangement. The tile is drawn in the theme's surface colour and the
 * label in the theme's text colour. Both colours come from ThemeColors as packed Longs. Tapping a
 * tile passes the utility to onUtilityClick; if that is null, taps do nothing.
 */
package app.carousels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sylavel.api.config.model.Utility
import ext.ModifierExt
import theme.ThemeColors
import typography.StoryTextStyles

/**
 * The utilities carousel (puzzles, TV guide, ...): one tile per enabled utility in a row, spaced
 * by the arrangement given; a tap hands the utility on. rowModifier is the feed's extra modifier
 * for the row.
 */
@Composable
fun UtilitiesCarousal(
    modifier: Modifier,
    utilities: List<*>,
    horizontalArrangement: Arrangement.Horizontal,
    onUtilityClick: ((Any?) -> Unit)?,
    rowModifier: ((Modifier) -> Modifier)? = null,
) {
    // The given modifier and rowModifier go through ModifierExt.applyOptional before the row uses
    // them.
    LazyRow(
        ModifierExt.applyOptional(modifier, rowModifier),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = horizontalArrangement,
    ) {
        // Entries that are not Utility are skipped.
        items(utilities.filterIsInstance<Utility>()) { utility ->
            Surface(
                Modifier.clickable { onUtilityClick?.invoke(utility) },
                shape = RoundedCornerShape(8.dp),
                color = Color(ThemeColors.getSurface().toULong()),
            ) {
                // A utility with a null title shows an empty label, with 16dp horizontal and 12dp
                // vertical padding inside the tile.
                Text(
                    utility.title.orEmpty(),
                    Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = Color(ThemeColors.textColor().toULong()),
                    style = StoryTextStyles.labelMedium(),
                )
            }
        }
    }
}
