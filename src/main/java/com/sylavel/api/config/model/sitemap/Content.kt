/*
 * Pairs an optional type tag with an optional string value.
 */
package com.sylavel.api.config.model.sitemap

import java.io.Serializable

data class Content(
    val type: String? = null,
    val value: String? = null
) : Serializable
