/*
 * Pairs a required URL with a required user id token as an immutable UiModel value, compared and
 * hashed by both strings and not by the inherited uuid.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongFormOrRealEstateArticleUIModel extends UiModel {
    @NotNull
    private final String url;
    @NotNull
    private final String userIdToken;

    /**
     * Both arguments are checked before assignment, so a null in either throws and no instance can
     * exist with a missing value.
     */
    public LongFormOrRealEstateArticleUIModel(@NotNull String url, @NotNull String userIdToken) {
        super(null);
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(userIdToken, "userIdToken");
        this.url = url;
        this.userIdToken = userIdToken;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongFormOrRealEstateArticleUIModel)) {
            return false;
        }
        LongFormOrRealEstateArticleUIModel longFormOrRealEstateArticleUIModel = (LongFormOrRealEstateArticleUIModel) other;
        return Intrinsics.areEqual(this.url, longFormOrRealEstateArticleUIModel.url) && Intrinsics.areEqual(this.userIdToken, longFormOrRealEstateArticleUIModel.userIdToken);
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getUserIdToken() {
        return this.userIdToken;
    }

    @Override
    public int hashCode() {
        // Example: url "a" (hash 97) and userIdToken "b" (hash 98) give 97 * 31 + 98 = 3105.
        return (this.url.hashCode() * 31) + this.userIdToken.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "LongFormOrRealEstateArticleUIModel(url=" + this.url + ", userIdToken=" + this.userIdToken + ')';
    }
}
