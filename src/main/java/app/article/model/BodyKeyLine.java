/*
 * Holds the nullable text of one key line as a content model; the text is read only by equals,
 * hashCode and toString.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyKeyLine extends UiModel {
    @Nullable
    private final String content;

    /**
     * No null check runs, so null content is stored as is.
     */
    public BodyKeyLine(@Nullable String content) {
        super(null);
        this.content = content;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyKeyLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, ((BodyKeyLine) obj).content)) {
            return false;
        }
        return true;
    }

    /**
     * A null line hashes to 0 and matches only another null line; otherwise the String hash is
     * returned unchanged.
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
        return "BodyKeyLine(content=" + this.content + ")";
    }
}
