package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName
import com.sylavel.api.sports.v2.models.CurrentSeason

/** A series (a competition) with the season being played. */
data class Season(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("current_season")
    val currentSeason: CurrentSeason? = null,
)
