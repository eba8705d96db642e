package darkmode

import android.os.Build

/** Whether this device's WebView has a dark-mode feature: ALGORITHMIC_DARKENING (13+) or FORCE_DARK (10+). */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(feature: String): Boolean = when (feature) {
        "ALGORITHMIC_DARKENING" -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        "FORCE_DARK" -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        else -> false
    }
}
