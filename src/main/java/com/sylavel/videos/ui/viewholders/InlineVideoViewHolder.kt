/*
 * Open base holder that keeps the item's root view for subclasses.
 */
package com.sylavel.videos.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class InlineVideoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

}
