package com.sylavel.taldatia.repo.model.config

/** The health shorts carousel: the route its stories come from and how many it shows. */
data class HealthCarouselSection(
    val slug: String? = null,
    val isEnabled: Boolean? = null,
    val carouselItemCount: Int = 0,
    val description: String? = null,
    val order: Int = 0
)
