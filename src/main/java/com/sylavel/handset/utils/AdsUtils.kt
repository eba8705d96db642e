package com.sylavel.handset.utils

import android.content.Context
import auth.SessionManager
import com.sylavel.couriermail.R

/** Whether the user sees ads and paywalls: subscribers (and trials) do not. */
object AdsUtils {

    @JvmStatic
    fun isSubscriber(context: Context): Boolean = AccessHolder.accessState.value.isSubscribed()

    @JvmStatic
    fun hasPremiumAccess(context: Context): Boolean = isSubscriber(context)

    @JvmStatic
    fun canSkipRoadblock(context: Context): Boolean = isSubscriber(context)

    @JvmStatic
    fun isAdsEnabled(context: Context): Boolean = !isSubscriber(context)

    @JvmStatic
    fun shouldShowAds(context: Context): Boolean = isAdsEnabled(context)

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.is_tablet)

    /** The signed-in user's id, null when nobody is signed in. */
    @JvmStatic
    fun getSubscriberId(context: Context): String? = SessionManager(context).getCurrentSession()?.userId
}
