/*
 * Builds one section tab as a Material Tab whose modifier is assembled step by step from the
 * optional spacing and sizes, then clipped and filled in the caller's shape. Both colour lambdas
 * are asked with the current selection, and contentColor is also asked for both states so the
 * Tab's selected and unselected content colours line up with the title's own colour.
 */
@file:JvmName("AppTabKt")

package tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * One section tab: its title in a pill of the given shape, coloured by whether it is selected;
 * spaced, sized and clickable as the tab row asks.
 */
@Composable
@JvmName("AppTab")
fun AppTab(
    modifier: Modifier = Modifier,
    title: String,
    fontWeight: FontWeight,
    fontSize: TextUnit,
    fontFamily: FontFamily?,
    contentColor: (Boolean) -> Color,
    backgroundColor: (Boolean) -> Color,
    selected: Boolean,
    shape: Shape,
    tabHeight: Dp?,
    tabWidth: Dp?,
    onClick: () -> Unit,
    tabSpacing: Dp?,
) {
    // Padding comes first, so it lies outside the pill and the later size, clip and background
    // apply inside it: spacing 4.dp with width 80.dp takes 88.dp, the pill 80.dp. Null spacing
    // means 0.dp.
    var tabModifier = modifier.padding(horizontal = tabSpacing ?: 0.dp)
    // A null height or width leaves that side to the Tab's own measuring.
    if (tabHeight != null) tabModifier = tabModifier.height(tabHeight)
    if (tabWidth != null) tabModifier = tabModifier.width(tabWidth)
    // Tab here is the material one, not material3; the clip comes before the background, so the
    // fill and what the Tab draws after it stay inside the shape.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = tabModifier.clip(shape).background(backgroundColor(selected), shape),
        selectedContentColor = contentColor(true),
        unselectedContentColor = contentColor(false),
    ) {
        // The 12.dp inner padding keeps the title off the pill's edges; its colour is set here
        // directly from the current state.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = contentColor(selected),
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
        )
    }
}
