package com.sylavel.taldatia.repo.model.config

/**
 * A section feed's own config, for the routes it lists: its type ("section-carousel", ...) and
 * its widgets and section-carousel endpoint.
 */
data class IndexConfig(
    val routes: List<String> = emptyList(),
    val type: String? = null,
    val commonConfig: IndexCommonConfig? = null
)

/** What an [IndexConfig] holds: widgets, and for a section carousel the endpoint and the section ids it shows. */
data class IndexCommonConfig(
    val widgets: List<Widget>? = null,
    val apiConfig: IndexApiConfig? = null,
    val apiConfig2: IndexApiItems? = null
)

/** The endpoint a section carousel fetches each section's trending stories from. */
data class IndexApiConfig(val endpoint: String? = null)

/** The section ids a section carousel shows, in order. */
data class IndexApiItems(val items: List<String>? = null)
