@file:JvmName("ScaffoldKt")

package r0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Minified name of Material 3's ScaffoldKt: a is Scaffold with a bottom bar and a snackbar host,
 * the other slots at their defaults. Hands on to Scaffold.
 */
@Composable
fun a(
    modifier: Modifier,
    bottomBar: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(modifier = modifier, bottomBar = bottomBar, snackbarHost = snackbarHost, content = content)
}
