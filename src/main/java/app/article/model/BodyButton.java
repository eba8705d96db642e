/*
 * Pairs a required button text with an optional link as a content model, comparing and hashing
 * both, text first.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyButton extends UiModel {
    @Nullable
    private final String link;
    @NotNull
    private final String text;

    /**
     * Only text is null-checked; a null link is stored and is equal only to another null link.
     */
    public BodyButton(@NotNull String text, @Nullable String link) {
        super(null);
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.link = link;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyButton)) {
            return false;
        }
        BodyButton bodyButton = (BodyButton) obj;
        if (!Intrinsics.areEqual(this.text, bodyButton.text)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, bodyButton.link);
    }

    public int hashCode() {
        // Hash is text*31 + link, with a null link adding 0; text with hash 2 and no link gives
        // 62.
        int textHash = this.text.hashCode() * 31;
        String link = this.link;
        return textHash + (link == null ? 0 : link.hashCode());
    }

    @NotNull
    public String toString() {
        String text = this.text;
        String link = this.link;
        return "BodyButton(text=" + text + ", link=" + link + ")";
    }
}
