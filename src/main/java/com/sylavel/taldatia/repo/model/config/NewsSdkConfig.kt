package com.sylavel.taldatia.repo.model.config

import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.Utility

/** The news SDK's part of the config: the utilities menu, the menu's explore and footer entries. */
data class NewsSdkConfig(
    val utilities: List<Utility>? = null,
    /** Widget lists, each for the section slugs it names. */
    val widgets: List<Widget>? = null,
    val exploreMenuSections: MutableList<Section>? = null,
    val footerMenuSections: MutableList<Section>? = null
)
