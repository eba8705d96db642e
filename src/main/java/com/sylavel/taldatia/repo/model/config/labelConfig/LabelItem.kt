/*
 * Ties a route to an optional label text and color.
 */
package com.sylavel.taldatia.repo.model.config.labelConfig

data class LabelItem(val route: String, val label: String?, val color: Color?)
