/*
 * Bundles optional widgets with optional explore-topic settings; widgets uses its property name as
 * its key.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as c_2

data class CommonIndexConfig(
    val widgets: List<Widget>?,
    @c_2("explore_topic_config")
    val exploreTopicConfig: ExploreTopicConfig?
)
