/*
 * Carries an article id and a comment tracking string as an immutable value. Neither is required,
 * and no argument is checked. Equality and hashing cover both fields and ignore the inherited
 * uuid.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentButtonUIModel extends UiModel {
    @Nullable
    private final String articleId;
    @Nullable
    private final String commentTrackingData;

    /**
     * Stores both arguments as given, including null or empty strings.
     */
    public CommentButtonUIModel(@Nullable String articleId, @Nullable String commentTrackingData) {
        super(null);
        this.articleId = articleId;
        this.commentTrackingData = commentTrackingData;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommentButtonUIModel)) {
            return false;
        }
        CommentButtonUIModel commentButtonUIModel = (CommentButtonUIModel) other;
        return Intrinsics.areEqual(this.articleId, commentButtonUIModel.articleId) && Intrinsics.areEqual(this.commentTrackingData, commentButtonUIModel.commentTrackingData);
    }

    @Nullable
    public final String getArticleId() {
        return this.articleId;
    }

    @Nullable
    public final String getCommentTrackingData() {
        return this.commentTrackingData;
    }

    @Override
    public int hashCode() {
        String articleId = this.articleId;
        int articleIdPart = (articleId == null ? 0 : articleId.hashCode()) * 31;
        String commentTrackingData = this.commentTrackingData;
        // Example: articleId null and commentTrackingData "a" give 0 * 31 + 97 = 97; swapping them
        // gives 97 * 31 + 0 = 3007, so field order affects the hash.
        return articleIdPart + (commentTrackingData != null ? commentTrackingData.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "CommentButtonUIModel(articleId=" + this.articleId + ", commentTrackingData=" + this.commentTrackingData + ')';
    }
}
