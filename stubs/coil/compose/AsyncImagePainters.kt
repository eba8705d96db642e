@file:JvmName("AsyncImagePainters")

package coil.compose

import androidx.compose.runtime.Composable
import coil.ImageLoader

/**
 * Hand-on through which the decompiled Java calls coil's rememberAsyncImagePainter(model, imageLoader) with its
 * other settings at their defaults (its compiled name is mangled for FilterQuality).
 */
@Composable
fun rememberAsyncImagePainter(model: Any?, imageLoader: ImageLoader): AsyncImagePainter =
    coil.compose.rememberAsyncImagePainter(model, imageLoader)
