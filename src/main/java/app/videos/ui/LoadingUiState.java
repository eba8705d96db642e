/*
 * Immutable screen state holding a loading flag, an optional error message and a content list,
 * compared by value so that a new state equal to the old one can be detected. Updates go through
 * copy or copy$default, which build a new instance rather than changing fields. contents passes
 * through t_2.h both in the constructor and in copy.
 */
package app.videos.ui;

import com.sylavel.taldatia.common.viewmodel.UiState;

import g60.s_2;

import java.util.List;

import u60.k_2;
import u60.t_2;

public final class LoadingUiState implements UiState {
    private final List contents;
    /**
     * May be null; equals and hashCode both handle the null case, and this class has no getter for
     * it.
     */
    private final String errorMessage;
    private final boolean isLoading;

    public LoadingUiState(boolean isLoading, String errorMessage, List contents) {
        t_2.h(contents, "contents");
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.contents = contents;
    }

    // Default-argument constructor: each mask bit replaces the matching argument with its default.
    public LoadingUiState(boolean isLoading, String errorMessage, List contents, int mask, k_2 marker) {
        this((mask & 1) != 0 ? false : isLoading, (mask & 2) != 0 ? null : errorMessage, (mask & 4) != 0 ? s_2.m() : contents);
    }

    /**
     * Each set mask bit takes that field from state instead of the argument: bit 1 isLoading, bit
     * 2 errorMessage, bit 4 contents. For example, mask 5 keeps state's isLoading and contents and
     * uses the passed errorMessage. This is the reverse of the mask constructor, where a set bit
     * means the default; the last parameter is ignored.
     */
    public static LoadingUiState copy$default(LoadingUiState state, boolean isLoading, String errorMessage, List contents, int mask, Object unused) {
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }

        if ((mask & 2) != 0) {
            errorMessage = state.errorMessage;
        }

        if ((mask & 4) != 0) {
            contents = state.contents;
        }

        return state.copy(isLoading, errorMessage, contents);
    }

    public final LoadingUiState copy(boolean isLoading, String errorMessage, List contents) {
        t_2.h(contents, "contents");
        return new LoadingUiState(isLoading, errorMessage, contents);
    }

    public final List getContents() {
        return contents;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingUiState)) {
            return false;
        }
        LoadingUiState other = (LoadingUiState) o;
        if (isLoading != other.isLoading) {
            return false;
        }
        if (!t_2.c(errorMessage, other.errorMessage)) {
            return false;
        }
        if (!t_2.c(contents, other.contents)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = Boolean.hashCode(isLoading);
        String message = errorMessage;
        int result;
        if (message == null) {
            result = 0;
        } else {
            result = message.hashCode();
        }

        // Example: with isLoading false (Boolean hash 1237), a null message and an empty list
        // (hash 1), the result is (1237*31 + 0)*31 + 1 = 1188758.
        return ((hash * 31 + result) * 31 + contents.hashCode());
    }

    public String toString() {
        // Prints under the label UIState, the same prefix VideoListUiState uses, so in logs the
        // two differ only by their fields.
        return "UIState(isLoading=" + isLoading + ", errorMessage=" + errorMessage + ", contents=" + contents + ")";
    }
}
