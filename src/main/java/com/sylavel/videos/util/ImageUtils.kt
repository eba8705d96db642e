package com.sylavel.videos.util

import android.content.Context
import android.util.Patterns
import android.view.View

/** View and address helpers of the video pages. */
object ImageUtils {
    fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Whether the value is a web address (a linked video, played from its page) rather than an id. */
    fun isValidUrl(value: String, context: Context): Boolean = Patterns.WEB_URL.matcher(value).matches() && value.contains("/")
}
