/*
 * Carousel display item; its uiId defaults to a new random UUID, so otherwise identical instances
 * are unequal.
 */
package com.sylavel.handset.ui.states

import java.util.UUID

data class TVHubCarouselUiModel(
    override val uiId: String = UUID.randomUUID().toString(),
    val carouselList: List<VideoItem> = listOf(),
    val titleOfCarousel: String,
    val routeOfCarousel: String,
) : DisplayItem
