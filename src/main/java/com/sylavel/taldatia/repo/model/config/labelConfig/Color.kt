/*
 * Holds optional background and text color strings for a label.
 */
package com.sylavel.taldatia.repo.model.config.labelConfig

data class Color(val background: String?, val text: String?)
