package com.sylavel.handset.utils

import tracking.TrackingContextV2

/** The app's shortcuts for what it tells the tracking context. */
object AnalyticsHelper {

    /** Sets the prefix (the analytics_page_name_prefix setting) that page names start with. */
    @JvmStatic
    fun setPageNamePrefix(trackingContext: TrackingContextV2?, prefix: String) {
        trackingContext?.pageNamePrefix = prefix
    }
}
