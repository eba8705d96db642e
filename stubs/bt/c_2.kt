@file:JvmName("c_2")

package bt

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.rememberZoomState

/** Minified name of the zoomable library's ZoomStateKt: a is rememberZoomState (the content size as Size's packed Long); hands on to it. */
@Composable
@JvmName("a")
fun a(maxScale: Float = 5f, contentSize: Long = 0L, velocityDecay: DecayAnimationSpec<Float> = exponentialDecay()): ZoomState =
    rememberZoomState(maxScale, Size(Float.fromBits((contentSize ushr 32).toInt()), Float.fromBits(contentSize.toInt())), velocityDecay)
