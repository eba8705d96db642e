/*
 * Holds an immutable snapshot of a games list screen: a non-null list of card models plus loading
 * and error flags. New states are made with copy or copy$default, which replace chosen fields and
 * keep the rest. Value equality over all three fields lets two snapshots with the same content
 * compare equal.
 */
package app.access;

import com.sylavel.taldatia.common.viewmodel.UiState;

import java.util.List;

import gamecards.GamesCardUIModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GamesUiState implements UiState {
    private final List gamesCardList;
    private final boolean isLoading;
    private final boolean hasError;

    public GamesUiState(List gamesCardList, boolean isLoading, boolean hasError) {
        Intrinsics.checkNotNullParameter(gamesCardList, "gamesCardList");
        this.gamesCardList = gamesCardList;
        this.isLoading = isLoading;
        this.hasError = hasError;
    }

    // set bits in mask select the parameters that take their default value
    public GamesUiState(List list, boolean isLoading, boolean hasError, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 1 builds an empty list with the given flags, and mask 6 keeps the given
        // list and sets both flags to false.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? false : isLoading, (mask & 4) != 0 ? false : hasError);
    }

    public static GamesUiState copy$default(GamesUiState gamesUiState, List list, boolean isLoading, boolean hasError, int mask, Object obj) {
        // Here a set bit keeps the field from the existing state instead of using a default. For
        // example, mask 5 copies the list and hasError from gamesUiState and takes isLoading from
        // the argument.
        if ((mask & 1) != 0) {
            list = gamesUiState.gamesCardList;
        }
        if ((mask & 2) != 0) {
            isLoading = gamesUiState.isLoading;
        }
        if ((mask & 4) != 0) {
            hasError = gamesUiState.hasError;
        }
        return gamesUiState.copy(list, isLoading, hasError);
    }

    public final GamesUiState copy(List gamesCardList, boolean isLoading, boolean hasError) {
        // Rejects a null list before construction, so a null passed to copy$default without bit 1
        // fails here.
        Intrinsics.checkNotNullParameter(gamesCardList, "gamesCardList");
        return new GamesUiState(gamesCardList, isLoading, hasError);
    }

    public final List<GamesCardUIModel> getGamesCardList() {
        return this.gamesCardList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GamesUiState)) {
            return false;
        }
        GamesUiState gamesUiState = (GamesUiState) other;
        if (Intrinsics.areEqual(this.gamesCardList, gamesUiState.gamesCardList) && this.isLoading == gamesUiState.isLoading && this.hasError == gamesUiState.hasError) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return (((this.gamesCardList.hashCode() * 31) + Boolean.hashCode(this.isLoading)) * 31) + Boolean.hashCode(this.hasError);
    }

    public String toString() {
        return "UIState(gamesCardList=" + this.gamesCardList + ", isLoading=" + this.isLoading + ", hasError=" + this.hasError + ")";
    }
}
