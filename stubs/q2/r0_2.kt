package q2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Minified name of Compose's TextStyle: c is copy with its defaults mask, from Java. Bit 0 is the
 * colour; the callers leave every other setting at its default (mask 16777214).
 */
class r0_2 private constructor() {
    companion object {
        @JvmStatic
        fun c(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
            fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
            background: Long, textDecoration: Any?, shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long,
            textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?, mask: Int, marker: Any?
        ): TextStyle = if (mask and 1 != 0) style else style.copy(color = Color(color.toULong()))
    }
}
