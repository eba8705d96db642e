package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.couriermail.R

object ArticleShareHelper {

    @JvmStatic
    fun isShareEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.share_enabled)

    /** The share server's base URL; null when none is set. */
    @JvmStatic
    fun getShareUrl(context: Context): String? = context.getString(R.string.share_url).ifEmpty { null }
}
