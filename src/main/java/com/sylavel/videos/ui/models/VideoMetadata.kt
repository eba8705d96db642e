package com.sylavel.videos.ui.models

/** The video a player page shows, as its like, comments and share buttons report it. */
data class VideoMetadata(
    val videoId: String,
    val title: String,
    val shareUrl: String,
    val commentsMetaData: CommentsMetaData?
)
