/*
 * Describes a titled content block read from snake_case JSON: its template, collection, item
 * strings and count, plus an optional route and a more-link text and URL.
 */
package com.sylavel.api.content.model

import com.google.gson.annotations.SerializedName

data class Layout(
    @SerializedName("title")
    val title: String?,
    @SerializedName("display_title")
    val displayTitle: String?,
    val template: String?,
    @SerializedName("collection_id")
    val collectionId: String?,
    @SerializedName("items_count")
    val itemCount: Int?,
    @SerializedName("display_title_url")
    val displayTitleUrl: String?,
    val items: List<String>?,
    @SerializedName("route")
    val route: String? = null,
    @SerializedName("more_link_text")
    val moreLinkText: String? = null,
    @SerializedName("more_link_url")
    val moreLinkUrl: String? = null,
)
