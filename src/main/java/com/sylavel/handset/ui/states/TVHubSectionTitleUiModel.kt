package com.sylavel.handset.ui.states

import java.util.UUID

/** A section's title row on the watch screen; [slug] is the section's route. */
data class TVHubSectionTitleUiModel(
    override val uiId: String = UUID.randomUUID().toString(),
    val title: String,
    val slug: String,
) : DisplayItem
