/*
 * Describes one embedded tweet by an optional tweetId, required web content, an isUrl flag, a base
 * URL, a NewsStory and a capiId. Only tweetId, exposed as getId, and webContent have getters; the
 * other four fields are read by equals, hashCode and toString, which cover all six in constructor
 * order.
 */
package app.article.model;

import com.sylavel.api.content.model.NewsStory;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyTweet extends UiModel {
    @Nullable
    private final String tweetId;

    /**
     * Not final, though nothing in this class reassigns it; it feeds equals and hashCode.
     */
    @NotNull
    private String webContent;
    private final boolean isUrl;

    @NotNull
    private final String baseUrl;

    @NotNull
    private final NewsStory newsStory;

    @NotNull
    private final String capiId;

    /**
     * Each of the four reference arguments other than tweetId is null-checked before any field is
     * assigned, so a null among them throws with nothing stored.
     */
    public BodyTweet(@Nullable String tweetId, @NotNull String webContent, boolean isUrl, @NotNull String baseUrl, @NotNull NewsStory newsStory, @NotNull String capiId) {
        super(null);
        Intrinsics.checkNotNullParameter(webContent, "webContent");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(newsStory, "newsStory");
        Intrinsics.checkNotNullParameter(capiId, "capiId");
        this.tweetId = tweetId;
        this.webContent = webContent;
        this.isUrl = isUrl;
        this.baseUrl = baseUrl;
        this.newsStory = newsStory;
        this.capiId = capiId;
    }

    /**
     * Named getId but returns tweetId, which may be null; toString prints it under the label id.
     */
    @Nullable
    public final String getId() {
        return this.tweetId;
    }

    @NotNull
    public final String getWebContent() {
        return this.webContent;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyTweet)) {
            return false;
        }
        BodyTweet bodyTweet = (BodyTweet) obj;
        if (!Intrinsics.areEqual(this.tweetId, bodyTweet.tweetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webContent, bodyTweet.webContent)) {
            return false;
        }
        if (this.isUrl != bodyTweet.isUrl) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseUrl, bodyTweet.baseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newsStory, bodyTweet.newsStory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capiId, bodyTweet.capiId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String tweetId = this.tweetId;
        // Folds the six fields with multiplier 31 in constructor order; a null tweetId adds 0, and
        // isUrl adds 1231 for true or 1237 for false. Because newsStory is hashed and compared
        // too, two tweets that differ only in their story are unequal.
        return ((((((((((tweetId == null ? 0 : tweetId.hashCode()) * 31) + this.webContent.hashCode()) * 31) + Boolean.hashCode(this.isUrl)) * 31) + this.baseUrl.hashCode()) * 31) + this.newsStory.hashCode()) * 31) + this.capiId.hashCode();
    }

    @NotNull
    public String toString() {
        String tweetId = this.tweetId;
        String webContent = this.webContent;
        boolean isUrl = this.isUrl;
        String baseUrl = this.baseUrl;
        NewsStory newsStory = this.newsStory;
        String capiId = this.capiId;
        return "BodyTweet(id=" + tweetId + ", webContent=" + webContent + ", isUrl=" + isUrl + ", baseUrl=" + baseUrl + ", newsStory=" + newsStory + ", capiId=" + capiId + ")";
    }
}
