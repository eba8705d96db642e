/*
 * Describes an embedded YouTube video in an article body by title, id, video URL and a required
 * base URL, as an immutable value with value-based equals, hashCode and toString. The mask
 * constructor lets callers leave out any of the three optional parts, which become null before the
 * main constructor runs.
 */
package app.article.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyYoutube extends UiModel {
    @NotNull
    private final String baseUrl;
    @Nullable
    private final String videoId;
    @Nullable
    private final String videoTitle;
    @Nullable
    private final String videoUrl;

    /**
     * Argument order is title, id, URL, base URL rather than the field declaration order, and
     * equals, hashCode and toString follow this argument order. Only baseUrl is checked for null.
     */
    public BodyYoutube(@Nullable String videoTitle, @Nullable String videoId, @Nullable String videoUrl, @NotNull String baseUrl) {
        super(null);
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.videoTitle = videoTitle;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BodyYoutube)) {
            return false;
        }
        BodyYoutube bodyYoutube = (BodyYoutube) other;
        return Intrinsics.areEqual(this.videoTitle, bodyYoutube.videoTitle) && Intrinsics.areEqual(this.videoId, bodyYoutube.videoId) && Intrinsics.areEqual(this.videoUrl, bodyYoutube.videoUrl) && Intrinsics.areEqual(this.baseUrl, bodyYoutube.baseUrl);
    }

    /**
     * Non-null because the constructor rejects a null baseUrl; videoId has no getter in this
     * class.
     */
    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    @Nullable
    public final String getVideoUrl() {
        return this.videoUrl;
    }

    @Override
    public int hashCode() {
        String videoTitle = this.videoTitle;
        int videoTitlePart = (videoTitle == null ? 0 : videoTitle.hashCode()) * 31;
        String videoId = this.videoId;
        int videoIdPart = (videoTitlePart + (videoId == null ? 0 : videoId.hashCode())) * 31;
        String videoUrl = this.videoUrl;
        // With videoTitle, videoId and videoUrl all null the result is just baseUrl's hash, since
        // each null adds 0 and 0 times 31 stays 0.
        return ((videoIdPart + (videoUrl != null ? videoUrl.hashCode() : 0)) * 31) + this.baseUrl.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "BodyYoutube(videoTitle=" + this.videoTitle + ", videoId=" + this.videoId + ", videoUrl=" + this.videoUrl + ", baseUrl=" + this.baseUrl + ')';
    }

    /**
     * Bits 1, 2 and 4 of mask set videoTitle, videoId and videoUrl to null, and baseUrl is always
     * forwarded; mask 6 keeps only the title and base URL.
     */
    public /* synthetic */ BodyYoutube(String videoTitle, String videoId, String videoUrl, String baseUrl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : videoTitle, (mask & 2) != 0 ? null : videoId, (mask & 4) != 0 ? null : videoUrl, baseUrl);
    }
}
