/*
 * Holds the sports list of sections, null when the JSON omits it.
 */
package com.sylavel.api.config.model.teams

import com.sylavel.api.config.model.Section

data class Teams(
    val sports: List<Section>? = null
)
