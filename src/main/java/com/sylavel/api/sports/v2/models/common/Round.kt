package com.sylavel.api.sports.v2.models.common

/** One round of a season: its number (the fixtures' path segment) and its name. */
data class Round(
    val number: Int? = null,
    val name: String? = null
)
