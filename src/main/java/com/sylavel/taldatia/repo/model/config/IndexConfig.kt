package com.sylavel.taldatia.repo.model.config

/** A section feed's own config, for the routes it lists: its type and its widgets. */
data class IndexConfig(
    val routes: List<String> = emptyList(),
    val type: String? = null,
    val commonConfig: IndexCommonConfig? = null
)

/** What an [IndexConfig] holds: its widgets. */
data class IndexCommonConfig(
    val widgets: List<Widget>? = null
)
