package com.sylavel.api.sports.v2.models.fixturesndresults

import com.google.gson.annotations.SerializedName
import com.sylavel.api.sports.v2.models.common.Round
import com.sylavel.api.sports.v2.models.common.Team

/** One match of a round's fixtures and results. */
data class Fixture(
    @SerializedName("fixture_id")
    val fixtureId: Int? = null,
    @SerializedName("match_id")
    val matchId: String? = null,
    val sport: String? = null,
    @SerializedName("is_live")
    val isLive: Boolean? = null,
    @SerializedName("match_status")
    val matchStatus: String? = null,
    @SerializedName("match_start_date")
    val matchStartDate: String? = null,
    @SerializedName("short_score_summary")
    val shortScoreSummary: String? = null,
    val round: Round? = null,
    @SerializedName("team_a")
    val teamA: Team? = null,
    @SerializedName("team_b")
    val teamB: Team? = null,
    val venue: String? = null,
)
