/*
 * Holds DTTV screen state as an immutable pair: optional snackbar data and a flag asking to
 * navigate back to the top story. Changes are made by building a new instance through copy or its
 * defaults helper, and equality compares both fields.
 */
package app.priteren.state;

import snackbarmodel.SnackbarData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import u60.Intrinsics;

public final class UiState {
    /**
     * Re-exposes SnackbarData.MAX_PRIORITY so callers can read it through UiState.
     */
    public static final int MAX_PRIORITY = SnackbarData.MAX_PRIORITY;
    private final SnackbarData snackBarData;
    private final boolean navigateBackToTopStory;

    public UiState(SnackbarData snackBarData, boolean navigateBackToTopStory) {
        this.snackBarData = snackBarData;
        this.navigateBackToTopStory = navigateBackToTopStory;
    }

    // Bits set in mask make the matching argument fall back to its default.
    public UiState(SnackbarData snackBarData, boolean navigateBackToTopStory, int mask,
            DefaultConstructorMarker marker) {
        // For example, mask 3 ignores both arguments and builds UiState(null, false). Mask 2 keeps
        // the given snackbar data but forces the flag to false.
        this((mask & 1) != 0 ? null : snackBarData, (mask & 2) != 0 ? false : navigateBackToTopStory);
    }

    // Bits set in mask keep the current value of the matching property.
    public static UiState copy$default(UiState uiState, SnackbarData snackBarData, boolean navigateBackToTopStory,
            int mask, Object unused) {
        // For example, mask 1 keeps the current snackBarData and takes the new flag. Mask 0
        // replaces both values.
        return uiState.copy((mask & 1) != 0 ? uiState.snackBarData : snackBarData,
                (mask & 2) != 0 ? uiState.navigateBackToTopStory : navigateBackToTopStory);
    }

    public final UiState copy(SnackbarData snackBarData, boolean navigateBackToTopStory) {
        return new UiState(snackBarData, navigateBackToTopStory);
    }

    public final SnackbarData getSnackBarData() {
        return snackBarData;
    }

    public final boolean getNavigateBackToTopStory() {
        return navigateBackToTopStory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiState)) {
            return false;
        }
        UiState other = (UiState) o;
        // A null snackBarData equals only another null.
        if (!Intrinsics.areEqual(snackBarData, other.snackBarData)) {
            return false;
        }
        return navigateBackToTopStory == other.navigateBackToTopStory;
    }

    @Override
    public int hashCode() {
        SnackbarData snackBarData = this.snackBarData;
        // A null snackBarData contributes 0. For example, null with true hashes to 0 * 31 + 1231 =
        // 1231.
        return (snackBarData == null ? 0 : snackBarData.hashCode()) * 31 + Boolean.hashCode(navigateBackToTopStory);
    }

    @Override
    public String toString() {
        SnackbarData snackBarData = this.snackBarData;
        boolean navigateBackToTopStory = this.navigateBackToTopStory;
        return "UiState(snackBarData=" + snackBarData + ", navigateBackToTopStory=" + navigateBackToTopStory + ")";
    }
}
