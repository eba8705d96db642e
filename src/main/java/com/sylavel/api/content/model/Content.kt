package com.sylavel.api.content.model

import java.io.Serializable

/**
 * One item of the content API: a story, an image, a video, a block of a story's body... Gson picks
 * the subclass from the item's type name (RuntimeTypeAdapterFactory), and each subclass starts
 * with its own type.
 */
abstract class Content(var contentType: ContentType) : Serializable {
    var id: String? = null
}
