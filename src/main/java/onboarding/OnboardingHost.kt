package onboarding

import android.app.Activity
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import app.onboarding.OnboardingScreen

/**
 * The DTTV onboarding's pages; when the reader leaves them it hands on the result code, whether
 * the flow is still to be finished (false once the reader has been through it) and the "result"
 * extra its caller reads (1: go on to DTTV).
 */
@Composable
fun OnboardingHost(windowSizeClass: WindowSizeClass, onResult: (Int, Boolean, Pair<String, Int>) -> Unit) {
    OnboardingScreen(windowSizeClass) { code ->
        onResult(code, false, "result" to if (code == Activity.RESULT_OK) 1 else 0)
    }
}
