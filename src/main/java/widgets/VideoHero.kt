/*
 * Lays out a video story's hero block as two stacked areas with separate tap targets: a 16:9 still
 * with a centred play icon and an optional length label, and a text column with kicker, headline
 * and standfirst. The still calls onImageClick, the text column calls onBodyClick, and the
 * headline inside that column has its own handler.
 */
@file:JvmName("VideoHeroKt")

package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** The video hero's values: its story's headline, standfirst, kicker, the video's still and length. */
data class VideoHeroData(
    val headline: String,
    val standFirst: String,
    val kicker: String?,
    val imageUrl: String?,
    val duration: String?,
)

/** A video story's hero block: the still with a play mark and the length, then kicker, headline and standfirst. */
@Composable
fun VideoHero(
    modifier: Modifier = Modifier,
    data: VideoHeroData,
    onBodyClick: () -> Unit,
    onHeadlineClick: () -> Unit,
    onImageClick: () -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        // The box takes the same 16:9 ratio as the image so the overlays line up with the still,
        // and the whole still is one tap target.
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clickable(onClick = onImageClick)) {
            AsyncImage(data.imageUrl, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop)
            Icon(Icons.Filled.PlayArrow, "Play", Modifier.align(Alignment.Center).size(48.dp), tint = Color.White)
            // The length label is drawn only when duration is non-null, pinned bottom-left on its
            // own backing.
            data.duration?.let {
                Text(it, Modifier.align(Alignment.BottomStart).background(Color(0x99000000)).padding(4.dp), color = Color.White)
            }
        }
        // Taps on the kicker, the standfirst or the padding go to onBodyClick; a tap on the
        // headline is taken by its own nested clickable and reaches onHeadlineClick instead.
        Column(Modifier.clickable(onClick = onBodyClick).padding(top = 8.dp)) {
            // The kicker is uppercased for display and omitted when null.
            data.kicker?.let { Text(it.uppercase(), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary) }
            Text(data.headline, Modifier.clickable(onClick = onHeadlineClick), style = MaterialTheme.typography.titleLarge)
            // Only an empty standfirst is skipped; a blank one such as " " still takes a line.
            if (data.standFirst.isNotEmpty()) Text(data.standFirst, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
