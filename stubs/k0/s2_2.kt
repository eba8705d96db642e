package k0

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Minified name of Compose Material's TextKt: c is Text for an AnnotatedString; hands on to it.
 * Colours, sizes, the alignment and the overflow come as the packed values Java passes (0: unset).
 */
object s2_2 {
    /**
     * Unlike Material's Text, letterSpacing and lineHeight are accepted but never passed on, a
     * color of 0L (transparent black) is drawn as unspecified, and a maxLines or minLines of zero
     * or less becomes Int.MAX_VALUE or 1 where Material's Text throws.
     */
    @JvmStatic
    @Composable
    fun c(
        text: AnnotatedString,
        modifier: Modifier? = null,
        color: Long = 0L,
        fontSize: Long = 0L,
        fontStyle: Any? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = 0L,
        textDecoration: TextDecoration? = null,
        textAlign: Any? = null,
        lineHeight: Long = 0L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<String, InlineTextContent>? = null,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle? = null,
    ) = Text(
        text,
        modifier ?: Modifier,
        if (color == 0L) Color.Unspecified else Color(color.toULong()),
        if (fontSize == 0L) TextUnit.Unspecified else unpack(fontSize),
        fontStyle as FontStyle?,
        fontWeight,
        fontFamily,
        textDecoration = textDecoration,
        textAlign = textAlign as TextAlign?,
        overflow = if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
        softWrap = softWrap,
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (minLines <= 0) 1 else minLines,
        inlineContent = inlineContent ?: emptyMap(),
        onTextLayout = onTextLayout ?: {},
        style = style ?: LocalTextStyle.current,
    )

    /** A TextUnit from its packed Long (the unit in bits 32-39: 1 sp, 2 em). */
    private fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
            0x200000000L -> TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }
}
