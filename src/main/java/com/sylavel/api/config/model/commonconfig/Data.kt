package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName

/** One topic of a block: what it opens (content), and its picture, title and description. */
data class Data(
    val content: Content? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val title: String? = null,
    val description: String? = null
)
