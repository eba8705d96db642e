package q2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Minified name of Compose's SpanStyle, whose constructor Java can't call (Color and TextUnit are value classes):
 * [a] takes the constructor's arguments as the compiled form passes them and builds the SpanStyle with the colour
 * and font size (the only two the callers give; the mask marks the others as defaulted).
 */
object c0_2 {
    @JvmStatic
    fun a(
        color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, platformStyle: Any?, drawStyle: Any?,
        mask: Int, marker: Any?
    ): SpanStyle = SpanStyle(
        color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (mask and 2 == 0) unpack(fontSize) else TextUnit.Unspecified,
    )

    /** A TextUnit from its packed Long: the unit in bits 32-39, the value's float bits below. */
    private fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
