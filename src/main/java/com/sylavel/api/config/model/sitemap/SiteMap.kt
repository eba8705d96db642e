/*
 * Gson reads the JSON menu array into sections; absent means null.
 */
package com.sylavel.api.config.model.sitemap

import com.sylavel.api.config.model.Section
import com.google.gson.annotations.SerializedName

data class SiteMap(
    @SerializedName("menu")
    val sections: List<Section>? = null
)
