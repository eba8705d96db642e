package com.sylavel.taldatia.repo.model.config

/** The home's vertical videos: the collections they come from, or are kept out of when shouldExcluded. */
data class VerticalVideosConfig(
    val collectionId: List<String>? = null,
    val shouldExcluded: Boolean = false
)
