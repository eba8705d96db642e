package com.sylavel.api.content.model

/**
 * The kind of a content item, as the content API names it in contentType / content_type / type.
 * toString gives that name, so ContentTypeAdapter writes back what it read.
 */
enum class ContentType(val value: String) {
    IMAGE("image"),
    HTML("html"),
    AD("AD"),
    NEWS_STORY("NEWS_STORY"),
    IMAGE_GALLERY("IMAGE_GALLERY"),
    EMPTY("EMPTY"),
    BLOB("BLOB"),
    COLLECTION("collection"),
    CUSTOM("custom"),
    PROMO("PROMO"),
    VIDEO_ASSET("video"),
    VIDEO("VIDEO"),
    ANIMATION("animation");

    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun getInstance(value: String): ContentType =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown content type: $value")
    }
}
