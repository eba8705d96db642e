@file:JvmName("WindowSizeChecks")

package windowsize

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/** A window wider than a phone's (a tablet, or a phone in landscape). */
fun isLargeScreen(windowSizeClass: WindowSizeClass): Boolean =
    windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact
