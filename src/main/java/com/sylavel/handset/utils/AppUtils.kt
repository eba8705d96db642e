package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.api.content.model.NewsStory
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

    /** The app's version name. */
    @JvmStatic
    fun getAppVersion(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /** The app's name as a client of the servers, e.g. "android-couriermail". */
    @JvmStatic
    fun getClientInfo(context: Context): String = "android-" + context.getString(R.string.app_scheme)

    /** The content API's domain (the content domain setting). */
    @JvmStatic
    fun getBaseDomain(context: Context): String = ArticleShareHelper.getBaseDomain(context)

    /** The line under a story's title: its standfirst. */
    @JvmStatic
    fun getStorySubtitle(story: NewsStory?): String? = story?.standFirst
}
