/*
 * Draws a header row with an icon, the title and an arrow over content that shows and hides with
 * animation. The open state is held here rather than by the caller and survives configuration
 * change; the caller only hears of each flip.
 */
package app.ui.accordion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState

/**
 * A titled section that opens and closes on a tap: its [icon] and [title] over its [content], open at first when
 * [isExpanded]; [onExpandClick] is told each new state.
 */
@Composable
fun AiSummaryAccordion(
    modifier: Modifier,
    title: String,
    icon: IconTokenState,
    isExpanded: Boolean,
    onExpandClick: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // isExpanded only seeds the state: once saved, later changes to the parameter are ignored, so
    // the parent cannot open or close the section after first showing it.
    var expanded by rememberSaveable { mutableStateOf(isExpanded) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The whole header row takes the tap; the state flips first, so onExpandClick gets the new
        // value, true when a closed section opens.
        Row(
            Modifier.clickable { expanded = !expanded; onExpandClick(expanded) },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon.filled.painter, null, Modifier.size(20.dp))
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
        }
        // Content is composed only while open, animating in and out, with 4 dp between its
        // children.
        AnimatedVisibility(expanded) { Column(verticalArrangement = Arrangement.spacedBy(4.dp)) { content() } }
    }
}
