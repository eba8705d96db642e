/*
 * Holds the data for one video block in an article body as an immutable value: eighteen nullable
 * strings, a nullable duration, optional comments metadata and two required strings, imageUrl and
 * videoId. Instances are built through the full constructor, either directly or through the mask
 * constructor, which first sets the chosen arguments to null. Most fields are read through
 * getters, while equals, hashCode and toString cover all fields in declaration order. The random
 * uuid inherited from UiModel is left out of those three methods, so two instances built from the
 * same values are equal and hash alike yet carry different uuids.
 */
package app.article.model;

import com.sylavel.videos.ui.models.CommentsMetaData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyVideo extends UiModel {
    /**
     * Takes its value from CommentsMetaData.$stable when the class initialises, so it changes only
     * if that constant does.
     */
    public static final int stable = CommentsMetaData.$stable;
    @Nullable
    private final String caption;
    @Nullable
    private final Long videoDuration;
    /**
     * imageUrl and videoId are the only fields the constructor checks for null, so every later
     * read can rely on them being set.
     */
    @NotNull
    private final String imageUrl;
    @NotNull
    private final String videoId;
    @Nullable
    private final String videoSource;
    @Nullable
    private final String aspectRatio;
    @Nullable
    private final String accessType;
    @Nullable
    private final String contentType;
    @Nullable
    private final String description;
    @Nullable
    private final String image;
    @Nullable
    private final String originId;
    @Nullable
    private final String title;
    @Nullable
    private final String origin;
    @Nullable
    private final String originalSource;
    @Nullable
    private final String creditedSource;
    @Nullable
    private final String shareLink;
    @Nullable
    private final String ctaRelatedLinkTxt;
    @Nullable
    private final String ctaRelatedLinkURL;
    @Nullable
    private final String videoTypes;
    @Nullable
    private final String mediaFormat;
    @Nullable
    private final String contentKeyword;
    /**
     * This object's own equals and hashCode take part in this class's equality, so their behaviour
     * decides whether two videos match.
     */
    @Nullable
    private final CommentsMetaData commentsMetaData;

    /**
     * Checks the two required strings before assigning anything, so a null imageUrl or videoId
     * throws a NullPointerException from Kotlin's Intrinsics and no instance is created; every
     * other argument is stored as given, including null or empty strings.
     */
    public BodyVideo(@Nullable String caption, @Nullable Long videoDuration, @NotNull String imageUrl, @NotNull String videoId, @Nullable String videoSource, @Nullable String aspectRatio, @Nullable String accessType, @Nullable String contentType, @Nullable String description, @Nullable String image, @Nullable String originId, @Nullable String title, @Nullable String origin, @Nullable String originalSource, @Nullable String creditedSource, @Nullable String shareLink, @Nullable String ctaRelatedLinkTxt, @Nullable String ctaRelatedLinkURL, @Nullable String videoTypes, @Nullable String mediaFormat, @Nullable String contentKeyword, @Nullable CommentsMetaData commentsMetaData) {
        // Passing null reaches UiModel's marker constructor, which gives this instance a fresh
        // uuid before the fields below are set.
        super(null);
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        this.caption = caption;
        this.videoDuration = videoDuration;
        this.imageUrl = imageUrl;
        this.videoId = videoId;
        this.videoSource = videoSource;
        this.aspectRatio = aspectRatio;
        this.accessType = accessType;
        this.contentType = contentType;
        this.description = description;
        this.image = image;
        this.originId = originId;
        this.title = title;
        this.origin = origin;
        this.originalSource = originalSource;
        this.creditedSource = creditedSource;
        this.shareLink = shareLink;
        this.ctaRelatedLinkTxt = ctaRelatedLinkTxt;
        this.ctaRelatedLinkURL = ctaRelatedLinkURL;
        this.videoTypes = videoTypes;
        this.mediaFormat = mediaFormat;
        this.contentKeyword = contentKeyword;
        this.commentsMetaData = commentsMetaData;
    }

    /**
     * Each set bit of mask replaces the matching argument with null before delegating: bit 1 is
     * caption, 2 is videoDuration, 16 through 262144 cover videoSource to videoTypes, and 2097152
     * is commentsMetaData. Bits 4 and 8 are never tested because imageUrl and videoId are
     * required, and mediaFormat and contentKeyword are forwarded as given whatever the mask holds.
     * For example mask 2049 (1 + 2048) turns caption and title into null and keeps the rest; the
     * marker argument is ignored.
     */
    public /* synthetic */ BodyVideo(String caption, Long videoDuration, String imageUrl, String videoId, String videoSource, String aspectRatio, String accessType, String contentType, String description, String image, String originId, String title, String origin, String originalSource, String creditedSource, String shareLink, String ctaRelatedLinkTxt, String ctaRelatedLinkURL, String videoTypes, String mediaFormat, String contentKeyword, CommentsMetaData commentsMetaData, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : caption, (mask & 2) != 0 ? null : videoDuration, imageUrl, videoId, (mask & 16) != 0 ? null : videoSource, (mask & 32) != 0 ? null : aspectRatio, (mask & 64) != 0 ? null : accessType, (mask & 128) != 0 ? null : contentType, (mask & 256) != 0 ? null : description, (mask & 512) != 0 ? null : image, (mask & 1024) != 0 ? null : originId, (mask & 2048) != 0 ? null : title, (mask & 4096) != 0 ? null : origin, (mask & 8192) != 0 ? null : originalSource, (mask & 16384) != 0 ? null : creditedSource, (32768 & mask) != 0 ? null : shareLink, (65536 & mask) != 0 ? null : ctaRelatedLinkTxt, (131072 & mask) != 0 ? null : ctaRelatedLinkURL, (262144 & mask) != 0 ? null : videoTypes, mediaFormat, contentKeyword, (mask & 2097152) != 0 ? null : commentsMetaData);
    }

    /**
     * Getters return the stored values with no copying or defaulting; caption, videoSource, image,
     * origin, ctaRelatedLinkTxt, ctaRelatedLinkURL and videoTypes have no getter in this class and
     * are read only by toString, equals and hashCode.
     */
    @Nullable
    public final String getAccessType() {
        return this.accessType;
    }

    @Nullable
    public final String getAspectRatio() {
        return this.aspectRatio;
    }

    @Nullable
    public final CommentsMetaData getCommentsMetaData() {
        return this.commentsMetaData;
    }

    @Nullable
    public final String getContentKeyword() {
        return this.contentKeyword;
    }

    @Nullable
    public final String getContentType() {
        return this.contentType;
    }

    @Nullable
    public final String getCreditedSource() {
        return this.creditedSource;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    /**
     * Never null, because the constructor rejects a null imageUrl.
     */
    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final String getMediaFormat() {
        return this.mediaFormat;
    }

    @Nullable
    public final String getOriginalSource() {
        return this.originalSource;
    }

    @Nullable
    public final String getShareLink() {
        return this.shareLink;
    }

    @Nullable
    public final String getOriginId() {
        return this.originId;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * A boxed Long, so a caller that unboxes it must check for null first or get a
     * NullPointerException.
     */
    @Nullable
    public final Long getVideoDuration() {
        return this.videoDuration;
    }

    @NotNull
    public final String getVideoId() {
        return this.videoId;
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all twenty-two fields in declaration order; null fields print as the text null
        // through string concatenation, commentsMetaData prints through its own toString, and the
        // uuid is not included.
        String caption = this.caption;
        return "BodyVideo(caption=" + caption + ", videoDuration=" + this.videoDuration + ", imageUrl=" + this.imageUrl + ", videoId=" + this.videoId + ", videoSource=" + this.videoSource + ", aspectRatio=" + this.aspectRatio + ", accessType=" + this.accessType + ", contentType=" + this.contentType + ", description=" + this.description + ", image=" + this.image + ", originId=" + this.originId + ", title=" + this.title + ", origin=" + this.origin + ", originalSource=" + this.originalSource + ", creditedSource=" + this.creditedSource + ", shareLink=" + this.shareLink + ", ctaRelatedLinkTxt=" + this.ctaRelatedLinkTxt + ", ctaRelatedLinkURL=" + this.ctaRelatedLinkURL + ", videoTypes=" + this.videoTypes + ", mediaFormat=" + this.mediaFormat + ", contentKeyword=" + this.contentKeyword + ", commentsMetaData=" + this.commentsMetaData + ")";
    }

    /**
     * Folds the fields in declaration order with the multiply-by-31 scheme: each step adds a
     * field's hash, or 0 for null, to the running total and multiplies by 31. Arithmetic is int
     * and wraps on overflow. The field set and order must stay in step with equals, so a field
     * added to one must be added to the other.
     */
    @Override
    public int hashCode() {
        String caption = this.caption;
        // For caption "a", whose hash is 97, this part is 97 * 31 = 3007; a null caption gives 0.
        int captionPart = (caption == null ? 0 : caption.hashCode()) * 31;
        Long videoDuration = this.videoDuration;
        // Covers videoDuration, imageUrl and videoId in one expression; the two required strings
        // are hashed without a null check because the constructor guarantees them.
        int videoIdPart = (((((captionPart + (videoDuration == null ? 0 : videoDuration.hashCode())) * 31) + this.imageUrl.hashCode()) * 31) + this.videoId.hashCode()) * 31;
        String videoSource = this.videoSource;
        int videoSourcePart = (videoIdPart + (videoSource == null ? 0 : videoSource.hashCode())) * 31;
        String aspectRatio = this.aspectRatio;
        int aspectRatioPart = (videoSourcePart + (aspectRatio == null ? 0 : aspectRatio.hashCode())) * 31;
        String accessType = this.accessType;
        int accessTypePart = (aspectRatioPart + (accessType == null ? 0 : accessType.hashCode())) * 31;
        String contentType = this.contentType;
        int contentTypePart = (accessTypePart + (contentType == null ? 0 : contentType.hashCode())) * 31;
        String description = this.description;
        int descriptionPart = (contentTypePart + (description == null ? 0 : description.hashCode())) * 31;
        String image = this.image;
        int imagePart = (descriptionPart + (image == null ? 0 : image.hashCode())) * 31;
        String originId = this.originId;
        int originIdPart = (imagePart + (originId == null ? 0 : originId.hashCode())) * 31;
        String title = this.title;
        int titlePart = (originIdPart + (title == null ? 0 : title.hashCode())) * 31;
        String origin = this.origin;
        int originPart = (titlePart + (origin == null ? 0 : origin.hashCode())) * 31;
        String originalSource = this.originalSource;
        int originalSourcePart = (originPart + (originalSource == null ? 0 : originalSource.hashCode())) * 31;
        String creditedSource = this.creditedSource;
        int creditedSourcePart = (originalSourcePart + (creditedSource == null ? 0 : creditedSource.hashCode())) * 31;
        String shareLink = this.shareLink;
        int shareLinkPart = (creditedSourcePart + (shareLink == null ? 0 : shareLink.hashCode())) * 31;
        String ctaRelatedLinkTxt = this.ctaRelatedLinkTxt;
        int ctaRelatedLinkTxtPart = (shareLinkPart + (ctaRelatedLinkTxt == null ? 0 : ctaRelatedLinkTxt.hashCode())) * 31;
        String ctaRelatedLinkURL = this.ctaRelatedLinkURL;
        int ctaRelatedLinkURLPart = (ctaRelatedLinkTxtPart + (ctaRelatedLinkURL == null ? 0 : ctaRelatedLinkURL.hashCode())) * 31;
        String videoTypes = this.videoTypes;
        int videoTypesPart = (ctaRelatedLinkURLPart + (videoTypes == null ? 0 : videoTypes.hashCode())) * 31;
        String mediaFormat = this.mediaFormat;
        int mediaFormatPart = (videoTypesPart + (mediaFormat == null ? 0 : mediaFormat.hashCode())) * 31;
        String contentKeyword = this.contentKeyword;
        int contentKeywordPart = (mediaFormatPart + (contentKeyword == null ? 0 : contentKeyword.hashCode())) * 31;
        CommentsMetaData commentsMetaData = this.commentsMetaData;
        // The last field is added without a final multiply; a null commentsMetaData adds 0.
        return contentKeywordPart + (commentsMetaData != null ? commentsMetaData.hashCode() : 0);
    }

    /**
     * Identity shortcut first, then a type check that rejects null and every other UiModel type;
     * fields are then compared with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyVideo)) {
            return false;
        }
        BodyVideo bodyVideo = (BodyVideo) obj;
        // The uuid is not compared, so separately built instances with identical values are equal
        // even though getUuid differs.
        return Intrinsics.areEqual(this.caption, bodyVideo.caption) && Intrinsics.areEqual(this.videoDuration, bodyVideo.videoDuration) && Intrinsics.areEqual(this.imageUrl, bodyVideo.imageUrl) && Intrinsics.areEqual(this.videoId, bodyVideo.videoId) && Intrinsics.areEqual(this.videoSource, bodyVideo.videoSource) && Intrinsics.areEqual(this.aspectRatio, bodyVideo.aspectRatio) && Intrinsics.areEqual(this.accessType, bodyVideo.accessType) && Intrinsics.areEqual(this.contentType, bodyVideo.contentType) && Intrinsics.areEqual(this.description, bodyVideo.description) && Intrinsics.areEqual(this.image, bodyVideo.image) && Intrinsics.areEqual(this.originId, bodyVideo.originId) && Intrinsics.areEqual(this.title, bodyVideo.title) && Intrinsics.areEqual(this.origin, bodyVideo.origin) && Intrinsics.areEqual(this.originalSource, bodyVideo.originalSource) && Intrinsics.areEqual(this.creditedSource, bodyVideo.creditedSource) && Intrinsics.areEqual(this.shareLink, bodyVideo.shareLink) && Intrinsics.areEqual(this.ctaRelatedLinkTxt, bodyVideo.ctaRelatedLinkTxt) && Intrinsics.areEqual(this.ctaRelatedLinkURL, bodyVideo.ctaRelatedLinkURL) && Intrinsics.areEqual(this.videoTypes, bodyVideo.videoTypes) && Intrinsics.areEqual(this.mediaFormat, bodyVideo.mediaFormat) && Intrinsics.areEqual(this.contentKeyword, bodyVideo.contentKeyword) && Intrinsics.areEqual(this.commentsMetaData, bodyVideo.commentsMetaData);
    }
}
