package component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.ThemeColors
import typography.StoryTextStyles

/**
 * One entry of the recipe gallery: its title in a pill, filled while it is the selected one. A tap
 * selects it and hands its title on.
 */
@Composable
fun CarouselItemCard(title: String, index: Int, selectedIndex: MutableIntState, onClick: (String) -> Unit) {
    val selected = selectedIndex.intValue == index
    val accent = Color(ThemeColors.accentColor().toULong())
    Surface(
        Modifier.clickable {
            selectedIndex.intValue = index
            onClick(title)
        },
        shape = RoundedCornerShape(50),
        color = if (selected) accent else Color.Transparent,
        border = BorderStroke(1.dp, accent),
    ) {
        Text(
            title,
            Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = if (selected) Color.White else Color(ThemeColors.textColor().toULong()),
            style = StoryTextStyles.labelMedium(),
        )
    }
}
