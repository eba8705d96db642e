/*
 * Nests another DisplayModel under display_model, so the structure can repeat at any depth;
 * article defaults to an empty list.
 */
package com.sylavel.api.content.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplayModel(
    @SerializedName("article")
    val article: List<Article> = emptyList(),
    @SerializedName("display_model")
    val displayModel: DisplayModel? = null,
    @SerializedName("index")
    val index: List<IndexItem>? = null,
)
: Serializable
