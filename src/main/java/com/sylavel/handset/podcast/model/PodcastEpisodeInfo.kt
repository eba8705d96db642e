package com.sylavel.handset.podcast.model

import com.google.gson.annotations.SerializedName
import util.DownloadStatus

/**
 * One episode of a channel: showId is its channel's id; duration is in seconds; publishDate an ISO
 * date. downloadStatus is a Media3 download state (DownloadStatus), isPlaying set while it plays.
 */
data class PodcastEpisodeInfo(
    val episodeId: String,
    val showId: String,
    val title: String? = null,
    val description: String? = null,
    val publishDate: String? = null,
    val duration: Long = 0,
    val imageUrl: String? = null,
    val audioUrl: String? = null,
    val channelTitle: String? = null,
    @SerializedName("explicit") val isExplicit: Boolean? = null,
) {
    var downloadStatus: Int = DownloadStatus.NOT_DOWNLOADED
    var isPlaying: Boolean = false

    /** The player's media id of this episode. */
    val mediaId: String get() = EpisodeKey(showId, episodeId).toTag()
}
