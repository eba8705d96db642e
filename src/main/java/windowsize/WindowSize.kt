package windowsize

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable

/** The activity's window size class, updated as the window changes. */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun calculateWindowSize(activity: Activity): WindowSizeClass = calculateWindowSizeClass(activity)

/** The same, under the name the video hub's fragments call. */
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass = calculateWindowSize(activity)
