/*
 * Declares the contract for a video list holder: initialize takes a thumbnail size, and bind
 * receives one video's identifiers, playback options and display metadata.
 */
package com.sylavel.videos.ui.viewholders

import com.sylavel.videos.ui.models.CommentsMetaData
import media.AdConfig

interface SingleVideoViewHolderCompose {

    /**
     * Callers must pass id, autoPlay and the nullable metadata fields that have no defaults;
     * publisherId defaults to an empty string and the other defaulted parameters to null.
     */
    fun bind(
        publisherId: String = "",
        authToken: String? = null,
        id: String,
        autoPlay: Boolean,
        playbackPosition: Long? = null,
        ad: AdConfig? = null,
        title: String?,
        description: String?,
        shareLink: String?,
        originalSource: String?,
        creditedSource: String?,
        contentType: String?,
        mediaFormat: String?,
        contentKeyword: String?,
        videoDuration: Int?,
        posterImageUrl: String?,
        capiId: String? = null,
        commentsMetaData: CommentsMetaData? = null,
        screenType: String? = null,
        accessType: String? = null,
        aspectRatio: String? = null,
        primarySection: String? = null
    )

    fun initialize(videoThumbnailSize: Int)
}
