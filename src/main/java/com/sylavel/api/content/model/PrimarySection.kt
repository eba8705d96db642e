package com.sylavel.api.content.model

import java.io.Serializable

/** The section a story belongs to first: its route and the caption shown for it. */
data class PrimarySection(
    val route: String? = null,
    val caption: String? = null
) : Serializable
