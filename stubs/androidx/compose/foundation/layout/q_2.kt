package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import w.o0_2

// Minified name of Compose's PaddingKt. Dp values come in as their Float; the forms with a mask are the compiled
// default-argument calls (a set bit takes the default, 0.dp). Each member hands on to PaddingKt.
object q_2 {
    private fun dp(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) Dp(0f) else Dp(value)

    @JvmStatic
    fun a(all: Float): o0_2 = o0_2(PaddingValues(Dp(all)))

    @JvmStatic
    fun b(horizontal: Float, vertical: Float): o0_2 = o0_2(PaddingValues(Dp(horizontal), Dp(vertical)))

    @JvmStatic
    fun c(horizontal: Float, vertical: Float, mask: Int, marker: Any?): o0_2 =
        o0_2(PaddingValues(dp(horizontal, mask, 1), dp(vertical, mask, 2)))

    @JvmStatic
    fun d(start: Float, top: Float, end: Float, bottom: Float): o0_2 = o0_2(PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom)))

    @JvmStatic
    fun e(start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): o0_2 =
        o0_2(PaddingValues(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8)))

    @JvmStatic
    fun h(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(dp(horizontal, mask, 1), dp(vertical, mask, 2))

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))

    /** paddingValues.calculateBottomPadding(), as its Float. */
    @JvmStatic
    fun bottom(paddingValues: PaddingValues): Float = paddingValues.calculateBottomPadding().value
}
