/*
 * Lays out a commentary headline in Compose as one row: an optional round headshot loaded from its
 * address, then a column with the headline above the byline, all centred vertically.
 */
package valsara

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.ui.text.TextStyle

/**
 * A commentary headline: the writer's headshot beside the headline and the writer's name. maxLines
 * 0 leaves the headline unbounded; the headshot is headshotSize (a Dp's Float) wide.
 */
object ValsaRaHeadlineView {
    @JvmStatic
    @Composable
    fun show(
        modifier: Modifier,
        headline: String?,
        headlineStyle: TextStyle,
        byline: String?,
        bylineStyle: TextStyle,
        headshotUrl: String,
        maxLines: Int = 0,
        headshotSize: Float = 56f,
    ) {
        // The 12dp vertical padding comes after the caller's modifier, so it sits inside any size
        // or background the caller set.
        Row(modifier.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // An empty headshotUrl drops both the image and its 12dp spacer, so the text starts at
            // the row's edge.
            if (headshotUrl.isNotEmpty()) {
                // The Float becomes a Dp as it is: the default 56f gives a 56dp square, cropped to
                // fill and clipped to a circle, with no content description.
                AsyncImage(headshotUrl, null, Modifier.size(Dp(headshotSize)).clip(CircleShape), contentScale = ContentScale.Crop)
                Spacer(Modifier.width(12.dp))
            }
            Column {
                // Any maxLines of zero or below means no limit, so -1 acts like the default 0,
                // while 2 caps the headline at two lines.
                Text(headline.orEmpty(), style = headlineStyle, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE)
                // A null byline still composes an empty Text rather than being left out.
                Text(byline.orEmpty(), style = bylineStyle)
            }
        }
    }
}
