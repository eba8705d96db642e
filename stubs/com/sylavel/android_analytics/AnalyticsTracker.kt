package com.sylavel.android_analytics

import android.content.Context

/**
 * Stands in for the analytics library's older tracker: hands each page view, screen, action and
 * navigation on to [AnalyticsManager].
 */
class AnalyticsTracker private constructor() {
    private val manager get() = AnalyticsManager.getInstance()

    fun trackAction(context: Context?, brand: String?, site: String?, action: String?, section: Any?, article: Any?, values: Map<String, String>?) =
        manager.trackEvent(context, brand, site, action, section, article, values)

    fun trackPage(context: Context?, brand: String?, site: String?, pageName: String?, section: Any?, article: Any?) =
        manager.trackPageView(context, brand, site, pageName, section, article)

    /** A paywall's page view, with the reader's attributes. */
    fun trackPaywallPage(context: Context?, brand: String?, site: String?, pageName: String?, section: Any?, article: Any?, attributes: Map<String, String>?, values: Map<String, String>?) =
        manager.trackPageView(context, brand, site, pageName, section, article, "paywall", attributes.orEmpty() + values.orEmpty())

    fun trackScreen(context: Context?, brand: String?, site: String?, screenName: String?, section: Any?) =
        manager.trackPageView(context, brand, site, screenName, section)

    fun trackNavigation(from: String?, to: String?) = manager.updatePageFlow(from, to)

    fun trackEvent(eventName: String?, section: Any?, article: Any?, values: Map<String, String>?) =
        manager.trackEvent(null, null, null, eventName, section, article, values)

    fun trackPageView(context: Context?, brand: String?, site: String?, pageName: String?, section: Any?, article: Any?) =
        manager.trackPageView(context, brand, site, pageName, section, article)

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
