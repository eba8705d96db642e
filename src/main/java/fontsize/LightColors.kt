package fontsize

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's font-size scale, smallest (A) to largest (H), read by the Material type styles of
 * app.typography.Typography2.
 */
enum class LightColors {
    DEFAULT;

    @JvmName("colorA") fun colorA(): TextUnit = 12.sp
    @JvmName("colorB") fun colorB(): TextUnit = 14.sp
    @JvmName("colorC") fun colorC(): TextUnit = 16.sp
    @JvmName("colorD") fun colorD(): TextUnit = 18.sp
    @JvmName("colorE") fun colorE(): TextUnit = 20.sp
    @JvmName("colorG") fun colorG(): TextUnit = 24.sp
    @JvmName("colorH") fun colorH(): TextUnit = 28.sp
}
