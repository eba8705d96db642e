package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName

/** A cricket innings of one side. */
data class Inning(
    val overs: String? = null,
    val runs: Int? = null,
    val wickets: Int? = null,
    @SerializedName("all_out")
    val allOut: Boolean? = null,
    val declared: Boolean? = null,
    val current: Boolean? = null,
    val number: Int? = null,
    val byes: Int? = null,
    val wides: Int? = null,
    val extras: Int? = null,
    @SerializedName("leg_byes")
    val legByes: Int? = null,
    @SerializedName("no_balls")
    val noBalls: Int? = null,
    @SerializedName("total_runs")
    val totalRuns: Int? = null
)
