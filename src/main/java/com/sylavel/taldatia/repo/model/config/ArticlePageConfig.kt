/*
 * Holds article page settings from JSON, where links_to_avoid defaults to an empty list.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as c_2

data class ArticlePageConfig(
    @c_2(value = "links_to_avoid") val linksToAvoid: ArrayList<String> = arrayListOf<String>()
)
