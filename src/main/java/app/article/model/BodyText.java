/*
 * Holds one nullable body text string as a content model with a getter, and bases equality and
 * hashing on that text alone.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyText extends UiModel {
    @Nullable
    private final String content;

    /**
     * Stores content without a null check, so getContent may return null.
     */
    public BodyText(@Nullable String content) {
        super(null);
        this.content = content;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, ((BodyText) obj).content)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for null content, else the String hash, matching equals, where two nulls count as
     * equal.
     */
    public int hashCode() {
        String str = this.content;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @NotNull
    public String toString() {
        return "BodyText(content=" + this.content + ")";
    }
}
