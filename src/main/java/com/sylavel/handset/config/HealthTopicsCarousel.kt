package com.sylavel.handset.config

/** A health topic carousel of the app config: the route its stories come from, its title, and whether it shows. */
data class HealthTopicsCarousel(
    val route: String? = null,
    val title: String? = null,
    val isEnabled: Boolean = false,
)
