package com.sylavel.taldatia.repo.model.config

/** An MREC advert the home feed places after the story at [position] (tablets: [tabletPosition]). */
data class MrecAdvertisement(
    val is_enabled: Boolean = false,
    val position: Int = 0,
    val tabletPosition: Int? = null
)
