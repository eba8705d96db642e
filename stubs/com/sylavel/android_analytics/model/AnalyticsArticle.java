package com.sylavel.android_analytics.model;

/** Stands in for the analytics library's article: what the analytics services are told of a story. */
public class AnalyticsArticle {
    public final String mTitle;
    public final String mId;
    public final String mByline;
    public final String mSource;
    public final String mDateLive;
    public final boolean mPremium;

    public AnalyticsArticle(String mTitle, String mId, String mByline, String mSource, String mDateLive, boolean mPremium) {
        this.mTitle = mTitle;
        this.mId = mId;
        this.mByline = mByline;
        this.mSource = mSource;
        this.mDateLive = mDateLive;
        this.mPremium = mPremium;
    }
}
