package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

/**
 * A widget the remote config places in a section's feed: its type (see [WidgetType]), the story
 * position it goes after on phones and tablets, and what it shows (an image, a web page, a sport's
 * scorecard by path and series). A News SDK entry lists the section slugs it applies to and its
 * widgets as items.
 */
data class Widget(
    val type: String? = null,
    val enabled: Boolean = true,
    val position: Int = 0,
    @SerializedName("tablet_position")
    val tabletPosition: Int? = null,
    val path: String? = null,
    val series: Int = 0,
    val slugs: List<String>? = null,
    val items: List<Widget>? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("click_url")
    val clickUrl: String? = null,
    @SerializedName("open_in")
    val openIn: String? = null,
    @SerializedName("web_content_url")
    val webContentUrl: String? = null,
    val body: String? = null,
    @SerializedName("open_inner_links_in_same_webview")
    val openInnerLinksInSameWebView: Boolean? = null
) {
    /** The position on this device: the tablet's own when it has one. */
    fun getPosition(isTablet: Boolean): Int = if (isTablet) tabletPosition ?: position else position
}
