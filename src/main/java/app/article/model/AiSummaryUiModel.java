/*
 * Carries an article ID, an abTestUser flag and a summary list as one content model, with
 * equality, hashing and text output built from all three fields in that order. Only abTestUser and
 * summaryList have getters; articleId is read only inside equals, hashCode and toString.
 */
package app.article.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiSummaryUiModel extends UiModel {
    @Nullable
    private final Boolean abTestUser;
    @Nullable
    private final String articleId;
    @Nullable
    private final List summaryList;

    /**
     * Accepts null for every argument without checks; a null field matches only another null in
     * equals and adds 0 to the hash.
     */
    public AiSummaryUiModel(@Nullable String articleId, @Nullable Boolean abTestUser, @Nullable List summaryList) {
        super(null);
        this.articleId = articleId;
        this.abTestUser = abTestUser;
        this.summaryList = summaryList;
    }

    @Nullable
    public final Boolean getAbTestUser() {
        return this.abTestUser;
    }

    @Nullable
    public final List getSummaryList() {
        return this.summaryList;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiSummaryUiModel)) {
            return false;
        }
        AiSummaryUiModel aiSummaryUiModel = (AiSummaryUiModel) obj;
        if (!Intrinsics.areEqual(this.articleId, aiSummaryUiModel.articleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abTestUser, aiSummaryUiModel.abTestUser)) {
            return false;
        }
        return Intrinsics.areEqual(this.summaryList, aiSummaryUiModel.summaryList);
    }

    public int hashCode() {
        String articleId = this.articleId;
        int summaryHash = 0;
        // Fields fold in as ((articleId*31)+abTestUser)*31+summaryList, with nulls counting 0; for
        // example a null ID, Boolean.TRUE (hash 1231) and a null list give 1231*31 = 38161.
        int articleIdHash = (articleId == null ? 0 : articleId.hashCode()) * 31;
        Boolean abTestUser = this.abTestUser;
        int upToAbTestUser = (articleIdHash + (abTestUser == null ? 0 : abTestUser.hashCode())) * 31;
        List summaryList = this.summaryList;
        if (summaryList != null) {
            summaryHash = summaryList.hashCode();
        }
        return upToAbTestUser + summaryHash;
    }

    @NotNull
    public String toString() {
        String articleId = this.articleId;
        Boolean abTestUser = this.abTestUser;
        List summaryList = this.summaryList;
        return "AISummaryUiModel(articleId=" + articleId + ", abTestUser=" + abTestUser + ", summaryList=" + summaryList + ")";
    }
}
