/*
 * Groups a section name with the label items configured for it.
 */
package com.sylavel.taldatia.repo.model.config.labelConfig

data class LabelConfigurations(
    val section: String,
    val items: List<LabelItem>
)
