package com.sylavel.api.content.model.calvinex

import java.io.Serializable

/** The live coverage service's answers. */
class CalviNex {
    /** A live coverage's entries, newest first. */
    data class Entries(
        val entries: List<Content>? = null
    ) : Serializable

    /**
     * One entry: its headline, body (as parts, or as one rendered HTML) and authors. timestamp
     * orders the entries (it changes when an entry is edited); entryTime, in seconds, is when the
     * entry was posted. A "delete" entry withdraws an earlier one.
     */
    data class Content(
        val id: String? = null,
        val type: String? = null,
        val timestamp: Long = 0,
        val entryTime: Long = 0,
        val headline: String? = null,
        val render: String? = null,
        val plainBody: List<BodyPart>? = null,
        val authors: List<Author>? = null,
        val isKeyEvent: Boolean = false,
        val postPinnedStatus: Boolean = false
    ) : Serializable {
        val isTypeDelete: Boolean
            get() = type == "delete"
    }

    /** A part of an entry's body: text, an image's address or an oEmbed's HTML. */
    data class BodyPart(
        val type: String? = null,
        val value: String? = null
    ) : Serializable {
        val isText: Boolean
            get() = type == "text"
        val isImage: Boolean
            get() = type == "image"
        val isOEmbed: Boolean
            get() = type == "oembed"
    }

    data class Author(
        val name: String? = null,
        val avatarUrl: String? = null
    ) : Serializable
}
