@file:JvmName("u_2")

package l8

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/**
 * Minified name of Coil's SingletonAsyncImagePainterKt: b is rememberAsyncImagePainter(model) with the app's image
 * loader (its compiled name is mangled for FilterQuality, so Java can't call it); the call sites leave the other
 * settings at their defaults.
 */
@Composable
@JvmName("b")
fun b(
    model: Any?,
    transform: Any? = null,
    onState: Any? = null,
    contentScale: ContentScale? = null,
    filterQuality: Int = 0,
    marker: Any? = null,
): AsyncImagePainter = rememberAsyncImagePainter(model, contentScale = contentScale ?: ContentScale.Fit)
