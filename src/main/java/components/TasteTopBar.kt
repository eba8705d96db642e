/*
 * Stacks a Material 3 top app bar over an optional divider in a column, so the divider sits under
 * the bar rather than inside it. The caller picks the bar's container colour and whether the back
 * arrow and the divider show.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The recipe screens' top bar: a title, a back button when asked for, a divider below when asked for. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TasteTopBar(
    title: String,
    onNavigationClick: () -> Unit,
    showNavigationIcon: Boolean,
    backgroundColor: Color,
    showDivider: Boolean,
) {
    Column {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                if (showNavigationIcon) {
                    // With showNavigationIcon false the slot stays empty, so taps never reach
                    // onNavigationClick.
                    IconButton(onClick = onNavigationClick) {
                        // The auto-mirrored arrow flips in right-to-left layouts; "Back" is what
                        // screen readers announce.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
        )
        if (showDivider) HorizontalDivider()
    }
}
