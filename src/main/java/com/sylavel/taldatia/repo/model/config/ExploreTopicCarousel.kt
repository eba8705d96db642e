/*
 * Holds a nullable enabled flag, so an absent flag stays distinct from false.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as c_2

data class ExploreTopicCarousel(
    @c_2("enabled")
    val isEnabled: Boolean? = null
)
