package com.sylavel.videos.util

import android.content.Context
import android.util.Patterns
import android.view.View

/** View and address helpers of the video pages. */
object ImageUtils {
    /** Loads the picture at [url] into [view] (a null or blank url leaves it as it is). */
    fun loadImage(view: android.widget.ImageView, url: String?) {
        if (!url.isNullOrBlank()) coil.Coil.imageLoader(view.context).enqueue(coil.request.ImageRequest.Builder(view.context).data(url).target(view).build())
    }

    fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Whether the value is a web address (a linked video, played from its page) rather than an id. */
    fun isValidUrl(value: String, context: Context): Boolean = Patterns.WEB_URL.matcher(value).matches() && value.contains("/")

    /** Whether the video's address names a vertical (9:16) video, as the video feeds mark them. */
    fun isVerticalVideo(url: String, context: Context): Boolean =
        url.contains("9x16", ignoreCase = true) || url.contains("vertical", ignoreCase = true)
}

/** Whether the value is the web address of a picture (a poster to show before the video plays). */
fun isValidImageUrl(value: String, context: Context): Boolean =
    ImageUtils.isValidUrl(value, context) && Regex("\\.(jpe?g|png|webp|gif)(\\?.*)?$", RegexOption.IGNORE_CASE).containsMatchIn(value)
