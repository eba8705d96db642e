package com.sylavel.api.config.model.authors

/** The authors config: null rather than empty when the response has no authors list. */
data class Authors(
    val authors: List<Author>? = null
)
