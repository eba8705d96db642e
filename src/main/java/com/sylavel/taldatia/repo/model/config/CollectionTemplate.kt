/*
 * Describes a collection by its title, id and render style, all required strings.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as c_2

data class CollectionTemplate(
        @c_2("title") val title: String,
        @c_2("id") val id: String,
        @c_2("render_style") val renderStyle: String
)
