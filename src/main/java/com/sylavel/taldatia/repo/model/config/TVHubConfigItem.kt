package com.sylavel.taldatia.repo.model.config

/**
 * One section of the video hub (or the home's TV carousel): the route its videos come from, where
 * it stands, and how many of them fill its mosaic and its carousel.
 */
data class TVHubConfigItem(
    val title: String? = null,
    val slug: String? = null,
    val isEnabled: Boolean = false,
    val order: Int = 0,
    val mosaicCount: Int = 0,
    val mosaicColumnCount: Int = 0,
    val carouselEnabled: Boolean = false,
    val carouselItemCount: Int = 0
)
