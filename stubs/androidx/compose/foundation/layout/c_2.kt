package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Minified name of Compose's AspectRatioKt: b is aspectRatio with its default (a set mask bit takes it). */
object c_2 {
    @JvmStatic
    fun b(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.aspectRatio(ratio, if (mask and 2 != 0) false else matchHeightConstraintsFirst)
}
