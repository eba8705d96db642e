/*
 * Gson model of a current-season payload. @SerializedName maps the snake_case keys, and every
 * field defaults to null, so keys missing from the JSON stay null.
 */
package com.sylavel.api.sports.v2.models

import com.google.gson.annotations.SerializedName
import com.sylavel.api.sports.v2.models.common.Round
import com.sylavel.api.sports.v2.models.common.Team

data class CurrentSeason(
    @SerializedName("current_round")
    val currentRound: Round? = null,

    @SerializedName("current_round_number")
    val currentRoundNumber: Int? = null,

    val id: Int? = null,

    val name: String? = null,

    val rounds: List<Round>? = null,

    val teams: List<Team>? = null,

    @SerializedName("total_rounds")
    val totalRounds: Int? = null,

    val year: Int? = null
)
