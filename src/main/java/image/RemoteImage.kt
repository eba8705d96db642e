package image

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** The picture at [url], loaded with the app's image loader and scaled into [modifier]'s bounds as [contentScale] says. */
@Composable
fun remoteImage(
    context: Context,
    modifier: Modifier,
    url: String,
    contentScale: ContentScale,
    contentDescription: String? = null,
) = AsyncImage(ImageRequest.Builder(context).data(url).crossfade(true).build(), contentDescription, modifier, contentScale = contentScale)
