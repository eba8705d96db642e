/*
 * Serializable value holder for the data an article screen is opened with: sport and match ids, a
 * flag, story title and URL, two analytics objects, a newsStory string and a context map. All nine
 * fields are set once in the constructor and read through getters, none for sooFlag. equals,
 * hashCode and toString all cover the same nine fields in declaration order. Standard Java
 * serialization also needs every non-null field value to be serializable.
 */
package app.fragments;

import com.sylavel.android_analytics.model.AnalyticsArticle;
import com.sylavel.android_analytics.model.AnalyticsSection;

import java.io.Serializable;
import java.util.Map;

import u60.t_2;

public final class ArticleFragmentExtra implements Serializable {

    private String sports;
    private String matchId;
    private boolean sooFlag;
    private String storyTitle;
    private String storyUrl;
    private AnalyticsSection analyticsSection;
    private AnalyticsArticle analyticsArticle;
    private String newsStory;
    /**
     * Raw Map with no declared key or value types; the constructor stores the caller's map as
     * passed, so later changes to that map show up here.
     */
    private Map myNewsFeatureContextData;
    public ArticleFragmentExtra(String sports, String matchId, boolean sooFlag, String storyTitle, String storyUrl, AnalyticsSection analyticsSection, AnalyticsArticle analyticsArticle, String newsStory, Map myNewsFeatureContextData) {
        // newsStory is the only argument passed to the helper, and hashCode calls
        // newsStory.hashCode() with no null guard, so callers should pass a non-null value.
        t_2.h(newsStory, "newsStory");
        this.sports = sports;
        this.matchId = matchId;
        this.sooFlag = sooFlag;
        this.storyTitle = storyTitle;
        this.storyUrl = storyUrl;
        this.analyticsSection = analyticsSection;
        this.analyticsArticle = analyticsArticle;
        this.newsStory = newsStory;
        this.myNewsFeatureContextData = myNewsFeatureContextData;

    }


    public final AnalyticsArticle getAnalyticsArticle() {
        return this.analyticsArticle;
    }


    public final AnalyticsSection getAnalyticsSection() {
        return this.analyticsSection;
    }


    public final String getMatchId() {
        return this.matchId;
    }


    public final String getSports() {
        return this.sports;
    }


    public final Map getMyNewsFeatureContextData() {
        return this.myNewsFeatureContextData;
    }

    @Override
    public String toString() {
        // Prints sports, matchId and sooFlag under the labels mSports, mMatchId and soo; the other
        // labels match the field names.
        return "ArticleFragmentExtra(mSports=" + this.sports + ", mMatchId=" + this.matchId + ", soo=" + this.sooFlag + ", storyTitle=" + this.storyTitle + ", storyUrl=" + this.storyUrl + ", analyticsSection=" + this.analyticsSection + ", analyticsArticle=" + this.analyticsArticle + ", newsStory=" + this.newsStory + ", myNewsFeatureContextData=" + this.myNewsFeatureContextData + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, using 0 for null references and Boolean.hashCode
        // for the flag (1231 for true, 1237 for false); int overflow wraps silently. With only
        // sports set to "a" (hash 97), this first step gives 97 * 31 = 3007, and each later field
        // adds its hash before the next multiply.
        int result = (this.sports == null ? 0 : this.sports.hashCode()) * 31;
        result = ((result + (this.matchId == null ? 0 : this.matchId.hashCode())) * 31 + Boolean.hashCode(this.sooFlag)) * 31;
        result = (result + (this.storyTitle == null ? 0 : this.storyTitle.hashCode())) * 31;
        result = (result + (this.storyUrl == null ? 0 : this.storyUrl.hashCode())) * 31;
        result = (result + (this.analyticsSection == null ? 0 : this.analyticsSection.hashCode())) * 31;
        result = ((result + (this.analyticsArticle == null ? 0 : this.analyticsArticle.hashCode())) * 31 + this.newsStory.hashCode()) * 31;
        return result + (this.myNewsFeatureContextData != null ? this.myNewsFeatureContextData.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // Same instance returns true at once; the instanceof test also returns false for null.
        // After that each field pair goes to the helper in declaration order, and the first false
        // result ends the check.
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticleFragmentExtra)) {
            return false;
        } else {
            ArticleFragmentExtra that = (ArticleFragmentExtra) other;
            if (!t_2.c(this.sports, that.sports)) {
                return false;
            } else if (!t_2.c(this.matchId, that.matchId)) {
                return false;
            } else if (this.sooFlag != that.sooFlag) {
                return false;
            } else if (!t_2.c(this.storyTitle, that.storyTitle)) {
                return false;
            } else if (!t_2.c(this.storyUrl, that.storyUrl)) {
                return false;
            } else if (!t_2.c(this.analyticsSection, that.analyticsSection)) {
                return false;
            } else if (!t_2.c(this.analyticsArticle, that.analyticsArticle)) {
                return false;
            } else if (!t_2.c(this.newsStory, that.newsStory)) {
                return false;
            } else {
                return t_2.c(this.myNewsFeatureContextData, that.myNewsFeatureContextData);
            }
        }
    }


    public final String getNewsStory() {
        return this.newsStory;
    }


    public final String getStoryTitle() {
        return this.storyTitle;
    }


    public final String getStoryUrl() {
        return this.storyUrl;
    }
}
