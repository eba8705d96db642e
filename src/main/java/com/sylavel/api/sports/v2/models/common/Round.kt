package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName

/** A round of a season. */
data class Round(
    val id: Int? = null,
    val number: Int? = null,
    val name: String? = null,
    @SerializedName("short_name")
    val shortName: String? = null,
)
