/*
 * A plain RecyclerView holder that keeps its root view public.
 */
package com.sylavel.videos.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class VideoViewHolder(val view: View) : RecyclerView.ViewHolder(view)
