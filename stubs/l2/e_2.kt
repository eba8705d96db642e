package l2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

/** Minified name of Compose's PrimitiveResources_androidKt: a is dimensionResource (the Dp as its Float). */
object e_2 {
    @JvmStatic
    @Composable
    fun a(id: Int): Float = dimensionResource(id).value
}
