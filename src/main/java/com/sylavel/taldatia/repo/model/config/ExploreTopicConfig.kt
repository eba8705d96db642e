/*
 * Combines an optional endpoint with optional carousel settings, both null when absent from JSON.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as c_2

data class ExploreTopicConfig(
    @c_2("endpoint")
    val endpoint: String? = null,
    @c_2("explore_topics_carousel")
    val exploreTopicsCarousel: ExploreTopicCarousel? = null
)
