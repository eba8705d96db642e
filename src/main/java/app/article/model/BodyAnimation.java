/*
 * Describes one animated item in an article body by link, caption and optional width and height,
 * keyed by a uiModelId string. The mask constructor fills omitted arguments, generating a fresh
 * random UUID when the ID is left out, then delegates to the full constructor at the bottom, which
 * null-checks only the ID. equals, hashCode and toString cover all five fields, the ID first.
 */
package app.article.model;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyAnimation extends UiModel {
    /**
     * Part of equality, so two animations with identical content but IDs generated by separate
     * defaulted constructions compare unequal.
     */
    @NotNull
    private final String uiModelId;

    @Nullable
    private final String link;

    @Nullable
    private final String caption;

    /**
     * Boxed so it can be null; equals compares through Intrinsics.areEqual rather than ==, so
     * equal values held in different Integer objects still match.
     */
    @Nullable
    private final Integer width;

    @Nullable
    private final Integer height;

    // Each set bit in defaultsMask selects the default value for the matching parameter.
    public BodyAnimation(String uiModelId, String link, String caption, Integer width, Integer height, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 30 (2+4+8+16) keeps the passed uiModelId and nulls the other four; mask 1
        // replaces only the ID with UUID.randomUUID().toString(), a new value on every call.
        this((defaultsMask & 1) != 0 ? UUID.randomUUID().toString() : uiModelId, (defaultsMask & 2) != 0 ? null : link, (defaultsMask & 4) != 0 ? null : caption, (defaultsMask & 8) != 0 ? null : width, (defaultsMask & 16) != 0 ? null : height);
    }

    @Nullable
    public final String getCaption() {
        return this.caption;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    @NotNull
    public final String getUiModelId() {
        return this.uiModelId;
    }

    @Nullable
    public final Integer getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyAnimation)) {
            return false;
        }
        BodyAnimation bodyAnimation = (BodyAnimation) obj;
        if (!Intrinsics.areEqual(this.uiModelId, bodyAnimation.uiModelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, bodyAnimation.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, bodyAnimation.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.width, bodyAnimation.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, bodyAnimation.height)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31 in declaration order, nulls adding 0; a null
        // height leaves heightHash at its initial 0.
        int idHash = this.uiModelId.hashCode() * 31;
        String link = this.link;
        int heightHash = 0;
        int upToLink = (idHash + (link == null ? 0 : link.hashCode())) * 31;
        String caption = this.caption;
        int upToCaption = (upToLink + (caption == null ? 0 : caption.hashCode())) * 31;
        Integer width = this.width;
        int upToWidth = (upToCaption + (width == null ? 0 : width.hashCode())) * 31;
        Integer height = this.height;
        if (height != null) {
            heightHash = height.hashCode();
        }
        return upToWidth + heightHash;
    }

    @NotNull
    public String toString() {
        String uiModelId = this.uiModelId;
        String link = this.link;
        String caption = this.caption;
        Integer width = this.width;
        Integer height = this.height;
        return "BodyAnimation(uiModelId=" + uiModelId + ", link=" + link + ", caption=" + caption + ", width=" + width + ", height=" + height + ")";
    }

    /**
     * Applies no defaults itself; any argument besides uiModelId may be null, and a null uiModelId
     * throws.
     */
    public BodyAnimation(@NotNull String uiModelId, @Nullable String link, @Nullable String caption, @Nullable Integer width, @Nullable Integer height) {
        super(null);
        Intrinsics.checkNotNullParameter(uiModelId, "uiModelId");
        this.uiModelId = uiModelId;
        this.link = link;
        this.caption = caption;
        this.width = width;
        this.height = height;
    }
}
