/*
 * Wraps one required ArticleSourceResult as a content model whose equality, hash and text form
 * come from the wrapped result.
 */
package app.article.model;

import article.ArticleSourceResult;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthorUiModel extends UiModel {
    @NotNull
    private final ArticleSourceResult data;

    /**
     * A null data argument throws in the Kotlin parameter check, so the final field is never null
     * afterwards.
     */
    public AuthorUiModel(@NotNull ArticleSourceResult data) {
        super(null);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @NotNull
    public final ArticleSourceResult getData() {
        return this.data;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorUiModel)) {
            return false;
        }
        AuthorUiModel authorUiModel = (AuthorUiModel) obj;
        if (!Intrinsics.areEqual(this.data, authorUiModel.data)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the wrapped result's hash unchanged, which matches equals because equality is
     * decided by that result alone.
     */
    public int hashCode() {
        return this.data.hashCode();
    }

    @NotNull
    public String toString() {
        ArticleSourceResult articleSourceResult = this.data;
        return "AuthorUIModel(data=" + articleSourceResult + ")";
    }
}
