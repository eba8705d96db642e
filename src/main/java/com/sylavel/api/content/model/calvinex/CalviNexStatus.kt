package com.sylavel.api.content.model.calvinex

import java.io.Serializable

/** A story's live coverage: where its entries are, and whether it is still updating. */
data class CalviNexStatus(
    val baseUrl: String? = null,
    val isEnabled: Boolean = false
) : Serializable
