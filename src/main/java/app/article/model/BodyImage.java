/*
 * Describes one body image by URL, caption, integer width and height and an optional videoSource
 * string, with value equality and hashing over all five fields. Only the URL and caption have
 * getters; the rest are read by equals, hashCode and toString.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyImage extends UiModel {
    @Nullable
    private final String imageUrl;

    @Nullable
    private final String imageCaption;
    private final int width;
    private final int height;

    @Nullable
    private final String videoSource;

    /**
     * No argument is checked; the three strings may be null, and width and height accept any int,
     * including 0 or negatives.
     */
    public BodyImage(@Nullable String imageUrl, @Nullable String imageCaption, int width, int height, @Nullable String videoSource) {
        super(null);
        this.imageUrl = imageUrl;
        this.imageCaption = imageCaption;
        this.width = width;
        this.height = height;
        this.videoSource = videoSource;
    }

    @Nullable
    public final String getImageCaption() {
        return this.imageCaption;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyImage)) {
            return false;
        }
        BodyImage bodyImage = (BodyImage) obj;
        if (!Intrinsics.areEqual(this.imageUrl, bodyImage.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageCaption, bodyImage.imageCaption)) {
            return false;
        }
        // width and height are compared as primitives; the strings go through Intrinsics.areEqual,
        // which lets two nulls match.
        if (this.width != bodyImage.width) {
            return false;
        }
        if (this.height != bodyImage.height) {
            return false;
        }
        return Intrinsics.areEqual(this.videoSource, bodyImage.videoSource);
    }

    public int hashCode() {
        String imageUrl = this.imageUrl;
        int videoSourceHash = 0;
        int urlHash = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        String imageCaption = this.imageCaption;
        // The ints enter the fold as themselves. Example: null URL, caption and videoSource with
        // width 100 and height 50 give ((100*31)+50)*31 = 97650.
        int upToHeight = (((((urlHash + (imageCaption == null ? 0 : imageCaption.hashCode())) * 31) + this.width) * 31) + this.height) * 31;
        String videoSource = this.videoSource;
        if (videoSource != null) {
            videoSourceHash = videoSource.hashCode();
        }
        return upToHeight + videoSourceHash;
    }

    @NotNull
    public String toString() {
        // Prints all five fields in constructor order, with nulls shown as null.
        String imageUrl = this.imageUrl;
        String imageCaption = this.imageCaption;
        int width = this.width;
        int height = this.height;
        String videoSource = this.videoSource;
        return "BodyImage(imageUrl=" + imageUrl + ", imageCaption=" + imageCaption + ", width=" + width + ", height=" + height + ", videoSource=" + videoSource + ")";
    }
}
