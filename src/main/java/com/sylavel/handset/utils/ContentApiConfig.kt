package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.couriermail.R

/** What the content API is called with: the app's content API key. */
data class ContentApiConfig(val apiKey: String) {
    companion object {
        @JvmStatic
        fun from(context: Context): ContentApiConfig = ContentApiConfig(context.getString(R.string.content_api_key))
    }
}
