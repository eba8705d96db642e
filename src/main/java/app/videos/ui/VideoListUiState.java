/*
 * Immutable state for a titled video list: a loading flag, an optional error message, a title and
 * the list itself. Changes go through copy, which builds a fresh instance. Equality covers all
 * four fields, so an unchanged state can be recognized.
 */
package app.videos.ui;

import com.sylavel.taldatia.common.viewmodel.UiState;

import java.util.List;

import u60.t_2;

public final class VideoListUiState implements UiState {
    /**
     * Nullable: unlike title and videoList, it gets no t_2.h call, and it is the only field
     * hashCode guards against null.
     */
    private final String errorMessage;
    private final boolean isLoading;
    private final String title;
    private final List videoList;

    public VideoListUiState(boolean isLoading, String errorMessage, String title, List videoList) {
        t_2.h(title, "title");
        t_2.h(videoList, "videoList");
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.title = title;
        this.videoList = videoList;
    }

    /**
     * Unlike LoadingUiState, there is no mask-based variant, so every field must be supplied.
     */
    public final VideoListUiState copy(boolean isLoading, String errorMessage, String title, List videoList) {
        t_2.h(title, "title");
        t_2.h(videoList, "videoList");
        return new VideoListUiState(isLoading, errorMessage, title, videoList);
    }

    public final String getTitle() {
        return this.title;
    }

    public final List getVideoList() {
        return this.videoList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoListUiState)) {
            return false;
        }
        VideoListUiState videoListUiState = (VideoListUiState) o;
        if (this.isLoading != videoListUiState.isLoading) {
            return false;
        }
        if (!t_2.c(this.errorMessage, videoListUiState.errorMessage)) {
            return false;
        }
        if (!t_2.c(this.title, videoListUiState.title)) {
            return false;
        }
        if (!t_2.c(this.videoList, videoListUiState.videoList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = Boolean.hashCode(this.isLoading) * 31;
        String message = this.errorMessage;
        // Computes ((B*31 + m)*31 + title hash)*31 + list hash, where B is 1231 for true or 1237
        // for false, and a null message counts as m = 0.
        return ((hashCode + (message == null ? 0 : message.hashCode())) * 31 + this.title.hashCode()) * 31 + this.videoList.hashCode();
    }

    public String toString() {
        // Uses the same UIState label as LoadingUiState; only the printed fields tell the two
        // apart.
        return "UIState(isLoading=" + this.isLoading + ", errorMessage=" + this.errorMessage + ", title=" + this.title + ", videoList=" + this.videoList + ")";
    }
}
