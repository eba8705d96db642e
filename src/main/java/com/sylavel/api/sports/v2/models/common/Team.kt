package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName

/** A team in a match, with its score (and, in cricket, its innings). */
data class Team(
    val id: Int? = null,
    val code: String? = null,
    val name: String? = null,
    val score: Int? = null,
    @SerializedName("first_innings")
    val firstInnings: Inning? = null,
    @SerializedName("second_innings")
    val secondInnings: Inning? = null,
)
