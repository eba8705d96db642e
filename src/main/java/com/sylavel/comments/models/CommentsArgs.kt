package com.sylavel.comments.models

import com.sylavel.comments.manager.CommentTrackingMetaData

/** What the comments screen is opened with (URL-encoded JSON in its saved state). */
data class CommentsArgs(
    val articleId: String? = null,
    val articleUrl: String = "",
    val isCommentsOpen: Boolean = false,
    val guidelines: String = "",
    val termsAndConditionUrl: String = "",
    val articleTrackingMetaData: CommentTrackingMetaData? = null,
    val coralUpgradeData: CoralUpgradeData? = null,
)
