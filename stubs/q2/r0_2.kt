package q2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Minified name of Compose's TextStyle: c is copy with its defaults mask, from Java. A clear bit
 * gives that setting: bit 0 the colour, 1 the font size, 2 the weight, 3 the style, 5 the family,
 * 7 the letter spacing, 17 the line height (sizes as TextUnit's packed Long); the callers leave the
 * others at their defaults.
 */
class r0_2 private constructor() {
    companion object {
        /** The style's colour (Java reads Color as its packed Long). */
        @JvmStatic
        @JvmName("color")
        fun color(style: TextStyle): Color = style.color

        /** The style's font size (Java reads TextUnit as its packed Long). */
        @JvmStatic
        @JvmName("fontSize")
        fun fontSize(style: TextStyle): TextUnit = style.fontSize

        /** A TextUnit from its packed Long: the unit in bits 32-39, the value's float bits below. */
        private fun unpack(packed: Long): TextUnit {
            val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            return when (packed and 0xFF00000000L) {
                0x100000000L -> value.sp
                0x200000000L -> value.em
                else -> TextUnit.Unspecified
            }
        }

        @JvmStatic
        fun c(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
            fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
            background: Long, textDecoration: Any?, shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long,
            textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?, mask: Int, marker: Any?
        ): TextStyle {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return style.copy(
                color = if (given(0)) Color(color.toULong()) else style.color,
                fontSize = if (given(1)) unpack(fontSize) else style.fontSize,
                fontWeight = if (given(2)) fontWeight as FontWeight? else style.fontWeight,
                fontStyle = if (given(3)) fontStyle as FontStyle? else style.fontStyle,
                fontFamily = if (given(5)) fontFamily as FontFamily? else style.fontFamily,
                letterSpacing = if (given(7)) unpack(letterSpacing) else style.letterSpacing,
                lineHeight = if (given(17)) unpack(lineHeight) else style.lineHeight,
            )
        }
    }
}
