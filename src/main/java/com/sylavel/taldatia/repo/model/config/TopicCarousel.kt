package com.sylavel.taldatia.repo.model.config

/** The trending topics carousel: where the topics (and their pictures) come from, and how they show. */
data class TopicCarousel(
    val enabled: Boolean? = null,
    val title: String? = null,
    val endpoint: String? = null,
    val imagesEndpoint: String? = null,
    val useLozenges: Boolean = false
)
