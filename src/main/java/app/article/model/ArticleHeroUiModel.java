/*
 * Wraps one required HeroContent as a content model; the constructor rejects null through the
 * Kotlin parameter check.
 */
package app.article.model;

import articledata.HeroContent;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Declares no equals or hashCode of its own, so comparison is whatever UiModel provides.
 */
public final class ArticleHeroUiModel extends UiModel {
    @NotNull
    private final HeroContent articleHeroContent;

    public ArticleHeroUiModel(@NotNull HeroContent articleHeroContent) {
        super(null);
        Intrinsics.checkNotNullParameter(articleHeroContent, "articleHeroContent");
        this.articleHeroContent = articleHeroContent;
    }

    @NotNull
    public final HeroContent getArticleHeroContent() {
        return this.articleHeroContent;
    }
}
