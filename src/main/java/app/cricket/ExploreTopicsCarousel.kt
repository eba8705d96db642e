/*
 * Draws a titled horizontal row of topics and is called through a static show method, so Java code
 * can use it. The list comes in untyped and is filtered to TopicsItemData, and anything else is
 * skipped. Both callbacks take Any?: the heading callback receives the title string, and the item
 * callback receives the tapped TopicsItemData.
 */
package app.cricket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import topics.TopicsItemData

/**
 * The explore-topics carousel: its title, then each topic's picture and title side by side; a tap
 * hands the topic to onItemClick, a tap on the title calls onHeadingClick. Pictures are itemSize
 * (a Dp's Float) wide.
 */
object ExploreTopicsCarousel {
    @JvmStatic
    @Composable
    fun show(
        topics: List<*>,
        onItemClick: ((Any?) -> Unit)?,
        itemSize: Float = 120f,
        title: String,
        onHeadingClick: ((Any?) -> Unit)?,
        modifier: Modifier? = null,
    ) {
        // A null modifier falls back to the empty Modifier.
        Column((modifier ?: Modifier).padding(vertical = 12.dp)) {
            // A tap on the heading passes the title string itself to onHeadingClick.
            Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clickable { onHeadingClick?.invoke(title) }, style = MaterialTheme.typography.titleMedium)
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Entries that are not TopicsItemData are dropped; an empty result leaves just the
                // heading.
                items(topics.filterIsInstance<TopicsItemData>()) { topic ->
                    Column(Modifier.clickable { onItemClick?.invoke(topic) }) {
                        // The picture is a square of itemSize dp, so the default 120f gives 120 ×
                        // 120 dp, cropped to fill and clipped to 8 dp corners.
                        AsyncImage(topic.imageUrl, null, Modifier.size(Dp(itemSize)).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                        // A null title shows as empty text.
                        Text(topic.title.orEmpty(), Modifier.padding(top = 4.dp), style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
        }
    }
}
