package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Hand-ons through which the decompiled Java calls Material's Scaffold and Surface with their
 * defaults: Java can't call their compiled names (mangled for the Color and Dp parameters).
 */
object Scaffolds {
    @Composable
    @JvmStatic
    fun scaffold(content: @Composable (PaddingValues) -> Unit) = Scaffold(content = content)

    @Composable
    @JvmStatic
    fun surface(modifier: Modifier, content: @Composable () -> Unit) = Surface(modifier = modifier, content = content)
}
