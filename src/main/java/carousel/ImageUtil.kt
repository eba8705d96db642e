package carousel

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** A picture loaded from its address into the modifier's bounds, scaled as asked. */
@Composable
fun RemoteImage(
    context: Context,
    modifier: Modifier = Modifier,
    url: String?,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
) {
    AsyncImage(ImageRequest.Builder(context).data(url).crossfade(true).build(), contentDescription, modifier, contentScale = contentScale)
}
