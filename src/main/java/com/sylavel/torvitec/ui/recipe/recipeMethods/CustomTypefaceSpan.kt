/*
 * Span that applies a Typeface, faking bold or italic where the previous typeface had a style the
 * new one lacks.
 */
package com.sylavel.torvitec.ui.recipe.recipeMethods

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, typeface: Typeface?) {
        val oldStyle: Int = paint.typeface?.style ?: 0
        val newStyle: Int = typeface?.style!!
        // Keeps bits set in the old style but not the new: old BOLD_ITALIC (3) and new ITALIC (2)
        // give 3 and ~2 = 1, so only fake bold applies.
        val fake: Int = oldStyle and newStyle.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }
}
