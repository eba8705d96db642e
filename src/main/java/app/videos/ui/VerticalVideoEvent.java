/*
 * Events the vertical video screen sends to its view model as ViewModelEvent values. LoadData and
 * OnPageResumed are field-less singletons that compare by type only and hash to fixed constants.
 * ProcessNavigationArgument wraps a selected VideoItem and compares and hashes on that item alone,
 * so two events built from equal items are equal.
 */
package app.videos.ui;

import com.sylavel.taldatia.common.viewmodel.ViewModelEvent;
import com.sylavel.taldatia.dttv.model.VideoItem;
import com.sylavel.videos.ui.models.CommentsMetaData;

import u60.t_2;

public interface VerticalVideoEvent extends ViewModelEvent {
    final class LoadData implements VerticalVideoEvent {
        public static final LoadData INSTANCE = new LoadData();

        /**
         * Private constructor, so INSTANCE is the only LoadData value created here; equals accepts
         * any LoadData by type.
         */
        private LoadData() {}

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoadData)) {
                return false;
            }
            LoadData loadData = (LoadData) o;
            return true;
        }

        public int hashCode() {
            return 1395294356;
        }

        public String toString() {
            return "LoadData";
        }
    }

    public static final class OnPageResumed implements VerticalVideoEvent {
        public static final OnPageResumed INSTANCE = new OnPageResumed();

        /**
         * The same singleton pattern as LoadData: no fields, type-only equality, constant hash.
         */
        private OnPageResumed() {
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnPageResumed)) {
                return false;
            }
            OnPageResumed onPageResumed = (OnPageResumed) o;
            return true;
        }

        public int hashCode() {
            return 1869136005;
        }

        public String toString() {
            return "OnPageResumed";
        }
    }

    public static final class ProcessNavigationArgument implements VerticalVideoEvent {
        /**
         * Copied from CommentsMetaData.$stable when the class initializes; nothing in this class
         * reads it.
         */
        public static final int stable = (CommentsMetaData.$stable);
        private final VideoItem selectedVideoItem;

        public ProcessNavigationArgument(VideoItem selectedVideoItem) {
            t_2.h(selectedVideoItem, "selectedVideoItem");
            this.selectedVideoItem = selectedVideoItem;
        }

        public final VideoItem getSelectedVideoItem() {
            return this.selectedVideoItem;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ProcessNavigationArgument)) {
                return false;
            }
            ProcessNavigationArgument other = (ProcessNavigationArgument) o;
            if (!t_2.c(this.selectedVideoItem, other.selectedVideoItem)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Delegates to the item's hashCode, which keeps it consistent with equals comparing
            // only this item.
            return this.selectedVideoItem.hashCode();
        }

        public String toString() {
            // The printed label, ProcessVerticalVideoNavigationArgument, differs from the class
            // name.
            return "ProcessVerticalVideoNavigationArgument(selectedVideoItem=" + this.selectedVideoItem + ")";
        }
    }
}
