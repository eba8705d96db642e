package com.sylavel.android_analytics.model

/** Stands in for the analytics library's article: what the analytics services are told of a story. */
class AnalyticsArticle(
    @JvmField val mTitle: String?,
    @JvmField val mId: String?,
    @JvmField val mByline: String?,
    @JvmField val mSource: String?,
    @JvmField val mDateLive: String?,
    @JvmField val mPremium: Boolean,
)
