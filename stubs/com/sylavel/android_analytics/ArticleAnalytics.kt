package com.sylavel.android_analytics

/**
 * Stands in for the analytics library's article tracker: the article views it is told of (link,
 * title, authors, section), kept in order instead of being sent.
 */
object ArticleAnalytics {
    val tracked: MutableList<List<String?>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun track(link: String?, title: String?, authors: String?, section: String?) {
        tracked.add(listOf(link, title, authors, section))
    }
}
