package com.sylavel.videos.ui.models

import java.io.Serializable

/** What the comments sheet of a video needs to know of the story the video belongs to. */
data class CommentsMetaData(
    val byline: String? = null,
    val liveDate: String? = null,
    val articleId: String? = null,
    val paidStatus: String? = null,
    val headline: String? = null,
    val originalSource: String? = null,
    val route: String? = null,
    val contentType: String? = null,
    var isCommentAllowed: Boolean = false,
    val isCommentShown: Boolean = false,
    val cononicalUrl: String? = null,
    val commentCount: Int = 0
) : Serializable
