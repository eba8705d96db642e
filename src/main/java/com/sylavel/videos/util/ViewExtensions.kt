package com.sylavel.videos.util

import android.view.View

/** Shows the view when [visible], else takes it out of the layout. */
fun View.setVisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
