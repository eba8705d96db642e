/*
 * Draws one live story for the feed as a column, straight from its content and with no state of
 * its own. The JvmName pins the class name that Java callers use.
 */
@file:JvmName("CalviNexSectionKt")

package calvinex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import carousel.LiveKicker
import coil.compose.AsyncImage
import com.sylavel.selritia.models.pojo.CalviNexContent

/**
 * A live story in the feed: the live kicker, its picture, headline and standfirst, then its latest
 * posts. isOnDarkBackground sets light text; showPosts leaves the posts out when false.
 */
@Composable
fun CalviNexSection(modifier: Modifier = Modifier, content: CalviNexContent, isOnDarkBackground: Boolean, showPosts: Boolean) {
    // One text colour serves the headline, standfirst and posts: white on a dark background,
    // otherwise the theme's onSurface.
    val text = if (isOnDarkBackground) Color.White else MaterialTheme.colorScheme.onSurface
    Column(modifier.fillMaxWidth().padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LiveKicker("LIVE")
        // A null or empty image URL skips the picture, so the headline sits right under the
        // kicker; a picture is cropped to fill a 16:9 box.
        if (!content.imageUrl.isNullOrEmpty()) {
            AsyncImage(content.imageUrl, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop)
        }
        Text(content.headline, color = text, style = MaterialTheme.typography.titleLarge)
        content.standFirst?.let { Text(it, color = text, style = MaterialTheme.typography.bodyMedium) }
        // Each post becomes a bulleted line from its string form, and an empty list draws nothing.
        if (showPosts) content.posts.forEach { Text("\u2022 $it", color = text, style = MaterialTheme.typography.bodySmall) }
    }
}
