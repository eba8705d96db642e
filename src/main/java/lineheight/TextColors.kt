package lineheight

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's line-height scale, tightest (A) to widest (G), read by the Material type styles of
 * app.typography.Typography2.
 */
enum class TextColors {
    DEFAULT;

    @JvmName("colorA") fun colorA(): TextUnit = 16.sp
    @JvmName("colorB") fun colorB(): TextUnit = 20.sp
    @JvmName("colorC") fun colorC(): TextUnit = 22.sp
    @JvmName("colorD") fun colorD(): TextUnit = 24.sp
    @JvmName("colorE") fun colorE(): TextUnit = 26.sp
    @JvmName("colorF") fun colorF(): TextUnit = 30.sp
    @JvmName("colorG") fun colorG(): TextUnit = 36.sp
}
