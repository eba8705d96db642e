package darkmode

import android.os.Build
import android.webkit.WebSettings

/** Dark rendering of a WebView's page, on the Android versions that have it. */
object DarkModeCompat {
    @JvmStatic
    fun setAlgorithmicDarkening(settings: WebSettings, allowed: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) settings.isAlgorithmicDarkeningAllowed = allowed
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun setForceDark(settings: WebSettings, forceDark: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) settings.forceDark = forceDark
    }
}
