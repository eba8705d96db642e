package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.couriermail.R

/** App-wide values read from the app's settings. */
object AppUtils {

    /** The content API's key. */
    @JvmStatic
    fun getApiKey(context: Context): String = context.getString(R.string.content_api_key)

    /** The reader's subscriber state as the ad targeting names it. */
    @JvmStatic
    fun getSubscriberState(context: Context): String =
        if (AdsUtils.isSubscriber(context)) "subscriber" else "non-subscriber"
}
