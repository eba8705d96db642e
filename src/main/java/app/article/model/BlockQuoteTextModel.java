/*
 * Holds the nullable text of one block quote as a content model; the text is read only by equals,
 * hashCode and toString.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlockQuoteTextModel extends UiModel {
    @Nullable
    private final String content;

    public BlockQuoteTextModel(@Nullable String content) {
        super(null);
        this.content = content;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockQuoteTextModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, ((BlockQuoteTextModel) obj).content)) {
            return false;
        }
        return true;
    }

    /**
     * A null quote hashes to 0 and equals only another null quote, while a non-null one uses
     * String.hashCode.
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
        return "BlockQuoteTextModel(content=" + this.content + ")";
    }
}
