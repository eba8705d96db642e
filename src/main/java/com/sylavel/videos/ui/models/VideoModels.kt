package com.sylavel.videos.ui.models

/** One page of the vertical video list: a vertical (9:16) video or a normal one. */
sealed interface VideoModel {
    val videoId: String
}

/** A video of the vertical list, with what its overlay, sharing and comments need. */
data class VerticalVideo(
    override val videoId: String,
    val headline: String = "",
    val capiId: String = "",
    val standFirst: String = "",
    val link: String = "",
    val originalSource: String = "",
    val creditedSource: String = "",
    val contentType: String = "",
    val mediaFormat: String = "",
    val contentKeyword: String = "",
    val durationLength: String = "",
    val accessType: String = "",
    val commentsMetaData: CommentsMetaData? = null,
    val route: String = "",
    val aspectRatio: String = ""
) : VideoModel

/** A landscape video shown in the vertical list. */
data class NormalVideo(
    override val videoId: String,
    val headline: String = "",
    val capiId: String = "",
    val link: String = "",
    val aspectRatio: String = ""
) : VideoModel

/** What opens the vertical video list: the videos and the one to start at. */
data class VideoArguments(
    val videoIndex: Int? = 0,
    val videoList: List<VerticalVideo> = emptyList(),
    val shouldFetchMore: Boolean = false
)
