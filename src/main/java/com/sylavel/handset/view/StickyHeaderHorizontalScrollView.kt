package com.sylavel.handset.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** A horizontal scroller whose listeners (a table's header scrolled with its body) are let go on release(). */
class StickyHeaderHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    fun release() {
        setOnScrollChangeListener(null)
    }
}
