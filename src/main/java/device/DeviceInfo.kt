package device

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

/** The device's current configuration, as the composition sees it (it follows rotation and resizing). */
object DeviceInfo {
    val configuration: Configuration
        @Composable
        @ReadOnlyComposable
        get() = LocalConfiguration.current

    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
    val orientation: Int
        @Composable
        @ReadOnlyComposable
        get() = LocalConfiguration.current.orientation
}
