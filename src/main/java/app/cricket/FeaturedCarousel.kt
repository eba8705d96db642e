/*
 * Draws a horizontal row of featured stories on a coloured band, and Java code calls it through a
 * static show method. The untyped list is filtered to NewsStory. Each card's width is a fraction
 * of the row, and a tap on a card passes its NewsStory to onItemClick. The optional heading passes
 * its title string to onHeadingClick. The background colour arrives as a packed Long and is turned
 * back into a Color.
 */
package app.cricket

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sylavel.api.content.model.NewsStory

/**
 * The featured carousel: its stories side by side on the background colour (a Color's packed
 * Long), each with its picture, title and standfirst; a tap hands the story to onItemClick.
 * Each card takes itemWidthFraction of the row.
 */
object FeaturedCarousel {
    @JvmStatic
    @Composable
    fun show(
        items: List<*>,
        onItemClick: ((Any?) -> Unit)?,
        itemWidthFraction: Float = 0.8f,
        title: String? = null,
        onHeadingClick: ((Any?) -> Unit)?,
        backgroundColor: Long,
        titleStyle: TextStyle,
        textStyle: TextStyle,
    ) {
        // Color(ULong) treats the number as Color's packed internal value, not as ARGB, so callers
        // must pass a Color's value and not a hex literal.
        Column(Modifier.fillMaxWidth().background(Color(backgroundColor.toULong())).padding(vertical = 16.dp)) {
            // The heading is skipped when the title is null or empty.
            if (!title.isNullOrEmpty()) {
                Text(title, Modifier.padding(horizontal = 16.dp).clickable { onHeadingClick?.invoke(title) }, style = titleStyle)
            }
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Items that are not NewsStory are dropped.
                items(items.filterIsInstance<NewsStory>()) { story ->
                    Column(Modifier.fillParentMaxWidth(itemWidthFraction).clickable { onItemClick?.invoke(story) }) {
                        // The picture is shown at 16:9 across the card's width and cropped to fill
                        // it; a null link loads nothing.
                        AsyncImage(story.primaryImage?.link, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop)
                        Text(story.title.orEmpty(), Modifier.padding(top = 8.dp), style = titleStyle)
                        // The standfirst is cut to at most three lines, while the title can run
                        // any length.
                        Text(story.standFirst.orEmpty(), style = textStyle, maxLines = 3)
                    }
                }
            }
        }
    }
}
