package l2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/** Minified name of Compose's ColorResources_androidKt: a is colorResource (the Color as its packed Long). */
object a_2 {
    @JvmStatic
    @Composable
    fun a(id: Int): Long = colorResource(id).value.toLong()
}
