package components

import androidx.compose.runtime.Composable
import theme.LocalTasteColors

/** The recipe page's top bar: a back button, and the title once showTitle is set. */
@Composable
fun AppTopBar(title: String, onBackClick: () -> Unit, showTitle: Boolean) {
    TasteTopBar(
        title = if (showTitle) title else "",
        onNavigationClick = onBackClick,
        showNavigationIcon = true,
        backgroundColor = LocalTasteColors.current.topBarBackground,
        showDivider = showTitle,
    )
}
