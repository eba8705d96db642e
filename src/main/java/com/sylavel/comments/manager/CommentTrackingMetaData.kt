package com.sylavel.comments.manager

/** What the analytics are told of a story's comments: the story, its route, the page and the comment settings. */
data class CommentTrackingMetaData(
    val byline: String? = null,
    val liveDate: String? = null,
    val articleId: String? = null,
    val paidStatus: String? = null,
    val headline: String? = null,
    val originalSource: String? = null,
    val route: String? = null,
    val contentType: String? = null,
    val hasVideo: Boolean = false,
    val hasEdTool: Boolean = false,
    val isCommentEnabled: Boolean = false,
    val isCommentShown: Boolean = false,
    val link: String? = null,
    val authors: String? = null,
    val canonicalUrl: String? = null,
    val pageName: String? = null,
    val giftingEnable: Boolean = false,
    val giftingConsumed: Boolean = false,
    val commentCount: String? = null,
    val termsConditionUrl: String? = null,
    val commentGuidelinesUrl: String? = null,
    val sortedBy: Int = 0,
    val isMediaCommenting: Boolean = false,
)
