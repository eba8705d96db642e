package com.sylavel.api.sports.v2.models.common

/** A team's innings in a cricket match: which of the match's innings it is and its score. */
data class Inning(
    val number: Int? = null,
    val runs: Int? = null,
    val wickets: Int? = null,
    val overs: String? = null,
)
