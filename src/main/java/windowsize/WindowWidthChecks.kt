package windowsize

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/** Whether the window is phone-narrow. */
fun WindowSizeClass.isCompactWidth(): Boolean = widthSizeClass == WindowWidthSizeClass.Compact

/** Whether the window is tablet-wide (or a phone's wide landscape). */
fun WindowSizeClass.isExpanded(): Boolean = widthSizeClass == WindowWidthSizeClass.Expanded
