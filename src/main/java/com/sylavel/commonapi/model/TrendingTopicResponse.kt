package com.sylavel.commonapi.model

import android.net.Uri

/** The topics readers follow most now, most followed first. */
data class TrendingTopicResponse(
    val items: List<TrendingTopic> = emptyList()
)

/** A trending topic: its title and the address of its page. */
data class TrendingTopic(
    val title: String? = null,
    val link: String? = null
)

/** The section route of the topic's page: its link's path without the outer slashes. */
val TrendingTopic.route: String?
    get() = link?.let { Uri.parse(it).path?.trim('/') }
