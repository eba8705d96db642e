/*
 * Gives Java plain functions for TextStyle's constructor and copy. textStyle sets size, weight,
 * family and line height and leaves the rest at defaults. copy takes every setting plus a mask
 * and, through given, keeps the style's own value for each set bit, so mask 0b110 keeps the size
 * and weight and takes everything else as passed.
 */
@file:JvmName("TextStyles")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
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

/**
 * Hand-on for Java callers of TextStyle.copy (value-class parameters, synthetic defaults): each bit
 * set in [mask] keeps the style's own setting (bit 0 the colour, 1 the size, 2 the weight ... 23
 * the text motion, in copy's order).
 */
@JvmName("copy")
fun copy(
    style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color, textDecoration: TextDecoration?,
    shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign, textDirection: TextDirection, lineHeight: TextUnit,
    textIndent: TextIndent?, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak,
    hyphens: Hyphens, textMotion: TextMotion?, mask: Int, marker: Any?,
): TextStyle {
    fun <T> given(bit: Int, value: T, own: T): T = if (mask and (1 shl bit) != 0) own else value
    return style.copy(
        color = given(0, color, style.color), fontSize = given(1, fontSize, style.fontSize),
        fontWeight = given(2, fontWeight, style.fontWeight), fontStyle = given(3, fontStyle, style.fontStyle),
        fontSynthesis = given(4, fontSynthesis, style.fontSynthesis), fontFamily = given(5, fontFamily, style.fontFamily),
        fontFeatureSettings = given(6, fontFeatureSettings, style.fontFeatureSettings),
        letterSpacing = given(7, letterSpacing, style.letterSpacing), baselineShift = given(8, baselineShift, style.baselineShift),
        textGeometricTransform = given(9, textGeometricTransform, style.textGeometricTransform),
        localeList = given(10, localeList, style.localeList), background = given(11, background, style.background),
        textDecoration = given(12, textDecoration, style.textDecoration), shadow = given(13, shadow, style.shadow),
        drawStyle = given(14, drawStyle, style.drawStyle), textAlign = given(15, textAlign, style.textAlign),
        textDirection = given(16, textDirection, style.textDirection), lineHeight = given(17, lineHeight, style.lineHeight),
        textIndent = given(18, textIndent, style.textIndent), platformStyle = given(19, platformStyle, style.platformStyle),
        lineHeightStyle = given(20, lineHeightStyle, style.lineHeightStyle), lineBreak = given(21, lineBreak, style.lineBreak),
        hyphens = given(22, hyphens, style.hyphens), textMotion = given(23, textMotion, style.textMotion),
    )
}
