package com.sylavel.torvitec.analytics.tracker

/** What a search page view reports: the sort section, the search type, the term and the number of results. */
data class SearchMetaData(
    val section: String?,
    val type: String?,
    val term: String?,
    val number: Int? = null,
)
