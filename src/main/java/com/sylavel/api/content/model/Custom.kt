package com.sylavel.api.content.model

/** A block of a story's body that an outside service renders (a tweet, a video, an infographic...). */
class Custom : Content(ContentType.CUSTOM) {
    var subtype: String? = null
    var body: String? = null
    var src: String? = null
    var iframeUrl: String? = null
}
