package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows content in the app's theme, on a full-size surface unless addSurface is false.
 */
@Composable
fun ComposableSurface(addSurface: Boolean = true, content: @Composable () -> Unit) {
    MaterialTheme {
        if (addSurface) {
            Surface(modifier = Modifier.fillMaxSize(), content = content)
        } else {
            content()
        }
    }
}
