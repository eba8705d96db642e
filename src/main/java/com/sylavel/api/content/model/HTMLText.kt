package com.sylavel.api.content.model

/** A block of a story's body given as HTML. */
class HTMLText : Content(ContentType.HTML) {
    var html: String? = null
}
