/*
 * Each text size set on this view, at construction or later, is turned into pixels and multiplied
 * by the scale FontSettings gives.
 */
package com.sylavel.api.article.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import settings.FontSettings

/** An article text view whose text size follows the reader's font-size setting. */
class ScaledTextSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        scale(textSize)
    }

    override fun setTextSize(unit: Int, size: Float) {
        scale(TypedValue.applyDimension(unit, size, resources.displayMetrics))
    }

    private fun scale(px: Float) {
        // Calling super in pixels bypasses the override, so scaling happens once: 16px at scale
        // 1.25 becomes 20px.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, px * FontSettings.getFontScale(context))
    }
}
