package torvitec.common

import android.app.Activity
import androidx.core.view.WindowCompat

/** Lets the recipe screen draw behind the system bars, or keeps it inside them. */
fun applyWindowSettings(activity: Activity, edgeToEdge: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, !edgeToEdge)
}
