package com.sylavel.taldatia.repo.model.config

/** A teams carousel: the sport (by its slug in the teams config) whose teams it shows on the linked routes. */
data class TeamCarouselConfig(
    val linkedRoutes: List<String>? = null,
    val teamRoute: String? = null
)
