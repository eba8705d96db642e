package navhost

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable

/** The window size class the main screen lays its navigation out by, updated as the window changes. */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun rememberNavHostState(activity: Activity): WindowSizeClass = calculateWindowSizeClass(activity)
