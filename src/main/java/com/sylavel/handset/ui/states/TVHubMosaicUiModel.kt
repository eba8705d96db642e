package com.sylavel.handset.ui.states

import java.util.UUID

/** One mosaic row of the watch screen: up to [numberOfColumn] videos of the section [route] side by side. */
data class TVHubMosaicUiModel(
    override val uiId: String = UUID.randomUUID().toString(),
    val videoItems: List<VideoItem> = listOf(),
    val numberOfColumn: Int,
    val route: String,
) : DisplayItem
