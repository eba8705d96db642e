package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import theme.ThemeColors
import typography.StoryTextStyles

/** The carousels' cards. */
object CarouselComposables {
    /**
     * A video story's card: its still with the label (the clip's length) over its corner, then its
     * title under it, light on dark or dark on light. spacing is the gap above the title, a Dp's
     * Float as the Java carousel passes it.
     */
    @JvmStatic
    @Composable
    fun VideoCard(
        modifier: Modifier,
        isDark: Boolean,
        title: String,
        thumbnailUrl: String,
        label: String?,
        showPlayIcon: Boolean = false,
        spacing: Float = 8f,
    ) {
        Column(modifier) {
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(4.dp))) {
                AsyncImage(thumbnailUrl, title, Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)
                if (!label.isNullOrBlank()) {
                    Text(
                        label,
                        Modifier.align(Alignment.BottomStart).padding(6.dp).background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(2.dp)).padding(horizontal = 4.dp),
                        color = Color.White,
                        style = StoryTextStyles.labelSmall(),
                    )
                }
            }
            Text(
                title,
                Modifier.padding(top = Dp(spacing)),
                color = if (isDark) Color.White else Color(ThemeColors.textColor().toULong()),
                style = StoryTextStyles.labelMedium(),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
