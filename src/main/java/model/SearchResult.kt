package model

/** A search result's kinds of content, by the content type the index gives. */
class SearchResult {
    enum class ContentType(val value: String) {
        ARTICLE("NEWS_STORY"),
        VIDEO("VIDEO"),
        AUDIO("AUDIO"),
        GALLERY("IMAGE_GALLERY"),
    }
}
