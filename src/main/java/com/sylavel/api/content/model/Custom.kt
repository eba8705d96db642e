package com.sylavel.api.content.model

/** A block of a story's body that an outside service renders (a tweet, a video, an infographic...). */
class Custom : Content(ContentType.CUSTOM) {
    var subtype: String? = null
    /** The service: youtube, twitter, infogram, facebook (CustomModels). */
    var model: String? = null
    var body: String? = null
    var src: String? = null
    var iframeUrl: String? = null
    var youtube_id: String? = null
    var tweet_id: String? = null
    var infogram_id: String? = null
    var promoImage: Image? = null
    var promoLink: String? = null

    /** The body with the characters the server escapes (quotes, tags, ampersands) put back. */
    val bodyReplacingCharacters: String?
        get() = body?.replace("&quot;", "\"")?.replace("&lt;", "<")?.replace("&gt;", ">")?.replace("&amp;", "&")
}
