/*
 * Builds one equal-width TextView tab per adapter page inside a single horizontal LinearLayout,
 * recolours the tabs whenever the pager selects a page, and draws a bar under the current tab.
 * setViewPager must be called first: until then notifyDataSetChanged leaves the strip empty and
 * onDraw draws nothing. The style setters only restyle the existing tabs. The two padding setters
 * rebuild every tab, because padding is applied only when a tab is created.
 */
package com.sylavel.handset.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs, one per page of a ViewPager (its page titles): tapping a tab shows its page, and
 * the selected page's tab is underlined and drawn in the selected colour.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    private val tabs = LinearLayout(context)
    private val indicator = Paint().apply { color = 0xFF202020.toInt() }
    private var pager: ViewPager? = null
    private var typeface: Typeface? = null
    private var typefaceStyle = Typeface.NORMAL
    /**
     * Zero means no size has been set, so tabs keep TextView's default text size.
     */
    private var textSize = 0
    private var textColor = 0xFF202020.toInt()
    /**
     * Starts equal to textColor, so the selected tab looks like the rest until
     * setSelectedTextColor is called.
     */
    private var selectedTextColor = textColor
    private var dividerPadding = 0
    private var tabPadding = 0

    init {
        isFillViewport = true
        setWillNotDraw(false)
        // With fill-viewport on and each tab given width 0 and weight 1, the tabs split the strip
        // evenly: three tabs on a 900px strip are 300px each.
        addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(pager: ViewPager) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateTabs()
        })
        // Swapping the pager's adapter rebuilds the tabs from the new one.
        pager.addOnAdapterChangeListener { _, _, _ -> notifyDataSetChanged() }
        notifyDataSetChanged()
    }

    /** Builds the tabs anew from the pager's adapter. */
    fun notifyDataSetChanged() {
        tabs.removeAllViews()
        val adapter = pager?.adapter ?: return
        for (position in 0 until adapter.count) {
            tabs.addView(TextView(context).apply {
                text = adapter.getPageTitle(position)
                gravity = Gravity.CENTER
                // Each side gets both paddings added: a divider padding of 4 and a tab padding of
                // 12 give 16px left and right.
                setPadding(dividerPadding + tabPadding, 0, dividerPadding + tabPadding, 0)
                // Each listener captures its own position, so tapping the third tab selects page
                // 2.
                setOnClickListener { pager?.currentItem = position }
            }, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        updateTabs()
    }

    private fun updateTabs() {
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).apply {
                setTypeface(this@PagerSlidingTabStrip.typeface, typefaceStyle)
                val stripTextSize = this@PagerSlidingTabStrip.textSize
                if (stripTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, stripTextSize.toFloat())
                // With no pager, no index equals null, so every tab gets the plain colour.
                setTextColor(if (i == pager?.currentItem) selectedTextColor else textColor)
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // If currentItem points past the built tabs, getChildAt returns null and no bar is drawn.
        val tab = tabs.getChildAt(pager?.currentItem ?: return) ?: return
        // The bar is 6px tall along the bottom edge, spanning the tab's left and right.
        canvas.drawRect(tab.left.toFloat(), height - 6f, tab.right.toFloat(), height.toFloat(), indicator)
    }

    fun setTypeface(typeface: Typeface?, style: Int) {
        this.typeface = typeface
        typefaceStyle = style
        updateTabs()
    }

    fun setTextSize(textSizePx: Int) {
        textSize = textSizePx
        updateTabs()
    }

    fun setTextColor(color: Int) {
        textColor = color
        updateTabs()
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        updateTabs()
    }

    fun setDividerPadding(padding: Int) {
        dividerPadding = padding
        // A rebuild is needed because padding is set only when the tabs are created.
        notifyDataSetChanged()
    }

    fun setTabPaddingLeftRight(padding: Int) {
        tabPadding = padding
        notifyDataSetChanged()
    }

    fun setIndicatorColorResource(colorRes: Int) {
        indicator.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }
}
