package com.sylavel.taldatia.common.tracking

/** What the analytics are told of an article: the story, its route, comments and gifting. */
data class ArticleTrackingMetaData(
    val byline: String?,
    val liveDate: String?,
    val articleId: String?,
    val paidStatus: String?,
    val headline: String?,
    val originalSource: String?,
    val route: String?,
    val contentType: String?,
    val hasVideo: Boolean,
    val hasEdTool: Boolean,
    val isCommentEnabled: Boolean,
    val link: String?,
    val authors: String?,
    val canonicalUrl: String?,
    val from: String?,
    val giftingEnable: Boolean,
    val giftingConsumed: Boolean,
    val commentCount: String?,
    val isCommentShown: Boolean,
    val termsConditionUrl: String?,
    val commentGuidelinesUrl: String?,
    val isMediaCommenting: Boolean = false,
    val isGiftedArticle: Boolean = false,
)
