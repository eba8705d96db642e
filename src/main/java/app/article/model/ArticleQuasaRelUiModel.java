/*
 * Wraps one required ArticleContent as a content model whose equality and hash are taken entirely
 * from that content.
 */
package app.article.model;

import articledata.ArticleContent;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArticleQuasaRelUiModel extends UiModel {
    @NotNull
    private final ArticleContent data;

    /**
     * checkNotNullParameter throws on a null data argument, so getData, hashCode and toString
     * never see null.
     */
    public ArticleQuasaRelUiModel(@NotNull ArticleContent data) {
        super(null);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @NotNull
    public final ArticleContent getData() {
        return this.data;
    }

    /**
     * Two instances are equal exactly when their ArticleContent objects are equal, so hashCode can
     * return the content's own hash unchanged and stay consistent with this method.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleQuasaRelUiModel)) {
            return false;
        }
        ArticleQuasaRelUiModel articleQuasaRelUiModel = (ArticleQuasaRelUiModel) obj;
        if (!Intrinsics.areEqual(this.data, articleQuasaRelUiModel.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    @NotNull
    public String toString() {
        ArticleContent articleContent = this.data;
        return "ArticleQuasaRelUIModel(data=" + articleContent + ")";
    }
}
