package com.sylavel.api.content.model

import java.io.Serializable

abstract class AbstractContent(contentType: ContentType) : Content(contentType) {
    /** An author's profile, as the author API and a story's authorsProfiles give it. */
    class AuthorProfile : Serializable {
        var id: String? = null
        var name: String? = null
        var photo: String? = null
        var dinkusUrl: String? = null
    }
}
