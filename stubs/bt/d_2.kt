@file:JvmName("d_2")

package bt

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Minified name of the zoomable library's ZoomableKt: l is Modifier.zoomable with its defaults mask (bit 1: one-finger zoom on; bits 2
 * and 3: the library's tap and double-tap handling); hands on to it.
 */
@JvmName("l")
fun l(
    modifier: Modifier, zoomState: ZoomState, enableOneFingerZoom: Boolean, onTap: ((Offset) -> Unit)?,
    onDoubleTap: (suspend (Offset) -> Unit)?, mask: Int, marker: Any?,
): Modifier {
    val oneFinger = mask and 2 != 0 || enableOneFingerZoom
    return when {
        onTap == null && onDoubleTap == null -> modifier.zoomable(zoomState, enableOneFingerZoom = oneFinger)
        onDoubleTap == null -> modifier.zoomable(zoomState, enableOneFingerZoom = oneFinger, onTap = onTap!!)
        else -> modifier.zoomable(zoomState, enableOneFingerZoom = oneFinger, onTap = onTap ?: {}, onDoubleTap = onDoubleTap)
    }
}
