/*
 * Describes a featured carousel by route, linked routes, position and enabled flag.
 */
package com.sylavel.taldatia.repo.model.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class FeaturedCarouselConfig(
    @field:c_2(value = "route") val route: String? = null,
    @field:c_2(value = "linked_routes") val linkedRoutes: List<String>? = null,
    @field:c_2(value = "position") val position: Int? = null,
    @field:c_2(value = "isEnabled") val isEnabled: Boolean = false,
)
