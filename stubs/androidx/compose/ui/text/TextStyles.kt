@file:JvmName("TextStyles")

package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Hand-on for Java callers of TextStyle's constructor, which Java can't call (value-class
 * parameters, synthetic defaults): a style of the given size, weight, family and line height,
 * everything else at TextStyle's defaults.
 */
@JvmName("textStyle")
fun textStyle(fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, lineHeight: TextUnit): TextStyle =
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = lineHeight)
