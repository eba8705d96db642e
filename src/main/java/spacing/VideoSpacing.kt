/*
 * Picks a horizontal margin from the window's width class and orientation, and recomputes it only
 * when either of them changes.
 */
package spacing

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The side margin of the video pages: wider on wider windows and in landscape. */
@Composable
fun rememberVideoSpacing(windowSizeClass: WindowSizeClass, isLandscape: Boolean): Dp =
    remember(windowSizeClass, isLandscape) {
        // Compact is 16dp in both orientations. Medium is 32dp in landscape and 24dp in portrait.
        // Any other class, such as Expanded, is 64dp or 40dp.
        when (windowSizeClass.widthSizeClass) {
            WindowWidthSizeClass.Compact -> 16.dp
            WindowWidthSizeClass.Medium -> if (isLandscape) 32.dp else 24.dp
            else -> if (isLandscape) 64.dp else 40.dp
        }
    }
