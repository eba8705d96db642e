package com.sylavel.api.config.model.commonconfig

/** What a topic opens: its type (a section, an author...) and the route or id. */
data class Content(
    val type: String? = null,
    val value: String? = null
)
