/*
 * A video asset, typed video rather than VIDEO as a VideoStory is; it carries playable and share
 * links, thumbnail, title and description, length, source ids and credits, access and aspect
 * details, and a related call-to-action link.
 */
package com.sylavel.api.content.model

class Video : AbstractContent(ContentType.VIDEO_ASSET) {
    /** Where the video comes from (its video platform). */
    var origin: String? = null
    var link: String? = null
    var shareLink: String? = null
    var thumbnailLink: String? = null
    var videoTitle: String? = null
    var videoDescription: String? = null
    var caption: String? = null
    /** Length in seconds. */
    var duration: Long = 0
    var originId: String? = null
    var capiId: String? = null
    var originalSource: String? = null
    var creditedSource: String? = null
    var videoTypes: String? = null
    var videoAccessType: String? = null
    var aspectRatio: String? = null
    var isCommentsAllowed: Boolean = false
    var image: Image? = null
    var ctaRelatedLinkTxt: String? = null
    var ctaRelatedLinkURL: String? = null
}
