package com.sylavel.android_analytics.model

/**
 * Stands in for the analytics library's section: the levels of the section path a page sits under
 * ("news/world" is news, then world), empty below the last one.
 */
class AnalyticsSection @JvmOverloads constructor(
    @JvmField val mSectionOne: String,
    @JvmField val mSectionTwo: String = "",
    @JvmField val mSectionThree: String = "",
    @JvmField val mSectionFour: String = "",
    @JvmField val mSectionFive: String = "",
)
