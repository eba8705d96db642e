package app.analytics.page

import com.sylavel.android_analytics.AnalyticsManager

/** Stands in for the analytics library's current page: the type of the last page view sent with one. */
object PageInfo {
    @JvmStatic
    fun getPageType(): String? =
        AnalyticsManager.getInstance().sent.toList().lastOrNull { it.kind == "pageView" && it.values?.containsKey("pageType") == true }
            ?.values?.get("pageType")
}
