/*
 * Holds one section's content for display: a non-null list of UI blocks, two boolean status flags
 * and two optional error messages. Instances are immutable and compare by value across all five
 * fields, so any change needs a new instance.
 */
package app.feed.blocks;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SectionContentUiModel {
    private final boolean hasError;
    private final boolean isLoading;
    private final String primaryErrorMessage;
    private final String secondaryErrorMessage;
    private final List uiBlocks;

    /**
     * Only uiBlocks is checked for null, and both error messages may be null.
     */
    public SectionContentUiModel(boolean isLoading, List uiBlocks, boolean hasError, String primaryErrorMessage, String secondaryErrorMessage) {
        Intrinsics.checkNotNullParameter(uiBlocks, "uiBlocks");
        this.hasError = isLoading;
        this.uiBlocks = uiBlocks;
        this.isLoading = hasError;
        this.primaryErrorMessage = primaryErrorMessage;
        this.secondaryErrorMessage = secondaryErrorMessage;
    }

    // set bits in mask select the parameters that take their default value
    public SectionContentUiModel(boolean isLoading, List list, boolean hasError, String primaryErrorMessage, String secondaryErrorMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 8 and 16 are read, so the flags and the list always come from the arguments.
        // For example, mask 24 clears both error messages, and mask 8 clears only the primary one.
        this(isLoading, list, hasError, (mask & 8) != 0 ? null : primaryErrorMessage, (mask & 16) != 0 ? null : secondaryErrorMessage);
    }

    public final String getPrimaryErrorMessage() {
        return this.primaryErrorMessage;
    }

    public final List getUiBlocks() {
        return this.uiBlocks;
    }

    public final boolean hasError() {
        return this.isLoading;
    }

    public final boolean isLoading() {
        return this.hasError;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionContentUiModel)) {
            return false;
        }
        SectionContentUiModel sectionContentUiModel = (SectionContentUiModel) other;
        // Nullable messages go through areEqual, so two null messages count as equal.
        if (this.hasError != sectionContentUiModel.hasError || !Intrinsics.areEqual(this.uiBlocks, sectionContentUiModel.uiBlocks) || this.isLoading != sectionContentUiModel.isLoading || !Intrinsics.areEqual(this.primaryErrorMessage, sectionContentUiModel.primaryErrorMessage) || !Intrinsics.areEqual(this.secondaryErrorMessage, sectionContentUiModel.secondaryErrorMessage)) {
            return false;
        }
        return true;
    }

    public final String getSecondaryErrorMessage() {
        return this.secondaryErrorMessage;
    }

    public int hashCode() {
        // Folds the three non-null fields with factor 31, then adds each message's hash. A null
        // message counts as 0, so an absent message never throws here.
        int hashCode = ((((Boolean.hashCode(this.hasError) * 31) + this.uiBlocks.hashCode()) * 31) + Boolean.hashCode(this.isLoading)) * 31;
        String primaryErrorMessage = this.primaryErrorMessage;
        int hashcode2 = 0;
        int hashcode4 = ((hashCode + (primaryErrorMessage == null ? 0 : primaryErrorMessage.hashCode())) * 31);
        String secondaryErrorMessage = this.secondaryErrorMessage;
        if (secondaryErrorMessage != null) {
            hashcode2 = secondaryErrorMessage.hashCode();
        }
        // The secondary message is added last without a further multiply, matching the final term
        // of the usual 31-based fold.
        return hashcode4 + hashcode2;
    }

    public String toString() {
        return "SectionContentUIModel(isLoading=" + this.hasError + ", uiBlocks=" + this.uiBlocks + ", hasError=" + this.isLoading + ", primaryErrorMessage=" + this.primaryErrorMessage + ", secondaryErrorMessage=" + this.secondaryErrorMessage + ")";
    }
}
