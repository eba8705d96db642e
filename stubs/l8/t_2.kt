/*
 * Unlike Coil's AsyncImage, b and c drop the load callbacks, c's transform and onState,
 * filterQuality, clipToBounds and modelEqualityDelegate, so these have no effect; a null alignment
 * becomes Alignment.Center, Coil's own default.
 */
@file:JvmName("t_2")

package l8

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Minified name of Coil's AsyncImageKt: b (and d, the form without clipToBounds and modelEqualityDelegate) hand on to
 * AsyncImage with a placeholder, an error painter and a content scale.
 */
@Composable
@JvmName("b")
fun b(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: Any? = null,
    onSuccess: Any? = null,
    onError: Any? = null,
    alignment: Alignment? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 0,
    clipToBounds: Boolean = true,
    modelEqualityDelegate: Any? = null,
) = AsyncImage(
    model = model, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, error = error,
    fallback = fallback, alignment = alignment ?: Alignment.Center, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter,
)

/**
 * d likewise drops its load callbacks and filterQuality.
 */
@Composable
@JvmName("d")
fun d(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: Any? = null,
    onSuccess: Any? = null,
    onError: Any? = null,
    alignment: Alignment? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 0,
) = AsyncImage(
    model = model, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, error = error,
    fallback = fallback, alignment = alignment ?: Alignment.Center, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter,
)

/** c: the form with transform, onState, clipToBounds and modelEqualityDelegate (the feed's image widget). */
@Composable
@JvmName("c")
fun c(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: Any? = null,
    onState: Any? = null,
    alignment: Alignment? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 0,
    clipToBounds: Boolean = true,
    modelEqualityDelegate: Any? = null,
) = AsyncImage(
    model = model, contentDescription = contentDescription, modifier = modifier, alignment = alignment ?: Alignment.Center,
    contentScale = contentScale, alpha = alpha, colorFilter = colorFilter,
)
