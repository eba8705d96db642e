/*
 * Holds one required list, with equality, hashing and printing all delegated to that list.
 */
package app.article.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoreCoverageUIModel extends UiModel {
    @NotNull
    private final List moreCoverage;

    /**
     * The caller's list is stored by reference without copying, so later changes made through that
     * list also change this model's equals and hashCode results.
     */
    public MoreCoverageUIModel(@NotNull List moreCoverage) {
        super(null);
        Intrinsics.checkNotNullParameter(moreCoverage, "moreCoverage");
        this.moreCoverage = moreCoverage;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreCoverageUIModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.moreCoverage, ((MoreCoverageUIModel) other).moreCoverage);
    }

    /**
     * Returns the same list instance the constructor received.
     */
    @NotNull
    public final List getMoreCoverage() {
        return this.moreCoverage;
    }

    @Override
    public int hashCode() {
        return this.moreCoverage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "MoreCoverageUIModel(moreCoverage=" + this.moreCoverage + ')';
    }
}
