package carousel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A section's heading over its blocks, with the index navigation icon after it when one is given.
 * The padding is a Dp's Float and the icon tint a Color's packed Long, as the Java builders pass them.
 */
object CarouselSectionHeader {
    @JvmStatic
    @Composable
    fun show(
        modifier: Modifier,
        heading: String?,
        navigationIcon: Int?,
        titleStyle: TextStyle,
        horizontalPadding: Float,
        iconTint: Long = titleStyle.color.value.toLong(),
        addTopMargin: Boolean,
    ) {
        Row(
            modifier.padding(start = Dp(horizontalPadding), end = Dp(horizontalPadding), top = if (addTopMargin) 16.dp else 0.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(heading.orEmpty(), style = titleStyle)
            if (navigationIcon != null && navigationIcon != 0) {
                Icon(painterResource(navigationIcon), null, Modifier.padding(start = 4.dp).size(20.dp), tint = Color(iconTint.toULong()))
            }
        }
    }
}
