package com.sylavel.api.config.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An entry of the utilities menu (games, puzzles, a web page...): what it opens, and whether it shows. */
data class Utility(
    @JvmField val isEnabled: Boolean? = null,
    val id: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val url: String? = null,
    @SerializedName("section_type")
    val sectionType: String? = null
) : Serializable
