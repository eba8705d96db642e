package com.sylavel.android_analytics

import android.content.Context
import java.util.Collections

/**
 * Stands in for the analytics library's AnalyticsManager, which sends page views and events to the
 * analytics services. It keeps what it is sent, in order, as [Sent] records.
 */
class AnalyticsManager private constructor() {

    /** One call: page view or event, its brand, site, name, section, article and extra values. */
    data class Sent(
        val kind: String,
        val brand: String?,
        val site: String?,
        val name: String?,
        val section: Any?,
        val article: Any?,
        val values: Map<String, String>?,
    )

    val sent: MutableList<Sent> = Collections.synchronizedList(mutableListOf())

    fun trackPageView(context: Context?, brand: String?, site: String?, pageName: String?, section: Any?) {
        sent.add(Sent("pageView", brand, site, pageName, section, null, null))
    }

    fun trackPageView(context: Context?, brand: String?, site: String?, pageName: String?, section: Any?, article: Any?) {
        sent.add(Sent("pageView", brand, site, pageName, section, article, null))
    }

    /** A page view of the given page type (story, index...), with its context values. */
    fun trackPageView(
        context: Context?, brand: String?, site: String?, pageName: String?, section: Any?, article: Any?,
        pageType: String?, values: Map<String, String>?,
    ) {
        sent.add(Sent("pageView", brand, site, pageName, section, article, (values.orEmpty() + ("pageType" to pageType.orEmpty()))))
    }

    /** A page view of the section a page sits under, as the section indexes send it. */
    fun sendPageView(context: Context?, brand: String?, site: String?, pageName: String?, section: Any?, article: Any? = null) =
        trackPageView(context, brand, site, pageName, section, article)

    /** The page the user went to from which (empty for none), as the page flow. */
    fun updatePageFlow(from: String?, to: String?) {
        sent.add(Sent("pageFlow", null, null, to, null, null, mapOf("from" to from.orEmpty())))
    }

    fun trackEvent(
        context: Context?,
        brand: String?,
        site: String?,
        eventName: String?,
        section: Any?,
        article: Any?,
        values: Map<String, String>? = null,
    ) {
        sent.add(Sent("event", brand, site, eventName, section, article, values?.toMap()))
    }

    /** An event by name, without brand and site. */
    fun trackEvent(eventName: String?, section: Any?, article: Any?, values: Map<String, String>?) =
        trackEvent(null, null, null, eventName, section, article, values)

    /** An interaction on an article's page (the story's id as the name), with its context values. */
    fun trackPageInteraction(
        context: Context?,
        brand: String?,
        site: String?,
        section: Any?,
        article: Any?,
        story: String?,
        values: Map<*, *>?,
    ) {
        sent.add(Sent("pageInteraction", brand, site, story, section, article, values?.entries?.associate { "${it.key}" to "${it.value}" }))
    }

    /** A piece of a story's content the reader used (its id and kind), with its context values. */
    fun trackContentView(context: Context?, brand: String?, site: String?, contentId: String?, contentType: String?, values: Map<String, String>?) {
        sent.add(Sent("contentView", brand, site, contentId, null, null, values.orEmpty() + ("contentType" to contentType.orEmpty())))
    }

    /** A page view by name with its context values. */
    fun trackPage(pageName: String?, values: Map<String, String>?) {
        sent.add(Sent("pageView", null, null, pageName, null, null, values?.toMap()))
    }

    companion object {
        private val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance(): AnalyticsManager = instance
    }
}
