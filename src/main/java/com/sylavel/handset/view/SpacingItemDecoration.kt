/*
 * Leaves a fixed gap under every row of a RecyclerView, with no space above or beside it.
 */
package com.sylavel.handset.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a list's rows apart (8dp below each). */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Converts 8dp to pixels and truncates: at density 2.625 this is 21px.
     */
    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
    }
}
