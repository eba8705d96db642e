package components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** A thin full-width line between parts of a screen. */
@Composable
fun AppDivider() {
    HorizontalDivider()
}
