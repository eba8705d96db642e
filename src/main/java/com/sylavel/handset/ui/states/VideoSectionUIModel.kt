package com.sylavel.handset.ui.states

/** The watch screen's state: whether its sections are loading, and their rows. */
data class VideoSectionUIModel(
    val isLoading: Boolean = false,
    val displayItems: List<DisplayItem> = listOf(),
)
