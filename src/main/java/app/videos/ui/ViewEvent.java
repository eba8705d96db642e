/*
 * Events a screen sends to its view model as ViewModelEvent values. Three are user actions: a
 * carousel swipe, a See more click and a video tap. Four are field-less requests: check
 * onboarding, fetch content, verify access and reset the current effect. The four field-less
 * events are singletons reached through INSTANCE, and each compares by type and hashes to a
 * constant. The three action events are value objects: equals checks the class, then the fields in
 * declaration order through t_2.c, and hashCode mixes the same fields, so equal events always hash
 * alike.
 */
package app.videos.ui;

import com.sylavel.taldatia.common.viewmodel.ViewModelEvent;
import com.sylavel.taldatia.dttv.model.VideoItem;
import com.sylavel.videos.ui.models.CommentsMetaData;

import u60.k_2;
import u60.t_2;

public interface ViewEvent extends ViewModelEvent {
    final class CarouselSwiped implements ViewEvent {
        private final String carouselLabel;

        /**
         * carouselLabel is the only field, so it alone drives equals, hashCode and toString.
         */
        public CarouselSwiped(String carouselLabel) {
            t_2.h(carouselLabel, "carouselLabel");
            this.carouselLabel = carouselLabel;
        }

        public final String getCarouselLabel() {
            return carouselLabel;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CarouselSwiped)) {
                return false;
            }
            CarouselSwiped other = (CarouselSwiped) o;
            if (!t_2.c(carouselLabel, other.carouselLabel)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return carouselLabel.hashCode();
        }

        public String toString() {
            return "CarouselSwiped(carouselLabel=" + carouselLabel + ")";
        }
    }

    final class CheckOnboardingStatus implements ViewEvent {
        public static final CheckOnboardingStatus INSTANCE = new CheckOnboardingStatus();

        /**
         * Private constructor, so INSTANCE is the single value; equals accepts any
         * CheckOnboardingStatus by type.
         */
        private CheckOnboardingStatus() {}

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CheckOnboardingStatus)) {
                return false;
            }
            CheckOnboardingStatus other = (CheckOnboardingStatus) o;
            return true;
        }

        public int hashCode() {
            // A constant hash, consistent with every CheckOnboardingStatus being equal.
            return 1709417320;
        }

        public String toString() {
            return "CheckOnboardingStatus";
        }
    }

    final class FetchContent implements ViewEvent {
        public static final FetchContent INSTANCE = new FetchContent();

        /**
         * Follows the same singleton pattern: there are no fields to fetch with, so the event only
         * signals.
         */
        private FetchContent() {}

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FetchContent)) {
                return false;
            }
            FetchContent other = (FetchContent) o;
            return true;
        }

        public int hashCode() {
            return -1114403156;
        }

        public String toString() {
            return "FetchContent";
        }
    }

    final class ResetUiEffect implements ViewEvent {
        public static final ResetUiEffect INSTANCE = new ResetUiEffect();

        /**
         * Private like the other singletons; ResetUiEffect carries no data and equals checks type
         * only.
         */
        private ResetUiEffect() {}

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetUiEffect)) {
                return false;
            }
            ResetUiEffect other = (ResetUiEffect) o;
            return true;
        }

        public int hashCode() {
            return 865735431;
        }

        public String toString() {
            return "ResetUiEffect";
        }
    }

    final class SeeMoreClicked implements ViewEvent {
        private final String routeName;
        private final String sectionLabel;

        /**
         * Argument order is route first, then section label; equals and hashCode use the same
         * order.
         */
        public SeeMoreClicked(String routeName, String sectionLabel) {
            t_2.h(routeName, "routeName");
            t_2.h(sectionLabel, "sectionLabel");
            this.routeName = routeName;
            this.sectionLabel = sectionLabel;
        }

        public final String getRouteName() {
            return routeName;
        }

        public final String getSectionLabel() {
            return sectionLabel;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SeeMoreClicked)) {
                return false;
            }
            SeeMoreClicked other = (SeeMoreClicked) o;
            if (!t_2.c(routeName, other.routeName)) {
                return false;
            }
            if (!t_2.c(sectionLabel, other.sectionLabel)) {
                return false;
            }
            return true;
        }

        /**
         * Routes the route hash through multiplier 31 and then adds the section hash. For example,
         * route hash 2 and label hash 5 give 2*31 + 5 = 67.
         */
        public int hashCode() {
            int hash = routeName.hashCode();
            return hash * 31 + sectionLabel.hashCode();
        }

        public String toString() {
            return "SeeMoreClicked(routeName=" + routeName + ", sectionLabel=" + sectionLabel + ")";
        }
    }

    final class VerifyAccess implements ViewEvent {
        public static final VerifyAccess INSTANCE = new VerifyAccess();

        /**
         * VerifyAccess is a singleton with no fields, so equality is by type and the hash is
         * fixed.
         */
        private VerifyAccess() {}

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VerifyAccess)) {
                return false;
            }
            VerifyAccess other = (VerifyAccess) o;
            return true;
        }

        public int hashCode() {
            return -748545654;
        }

        public String toString() {
            return "VerifyAccess";
        }
    }

    final class VideoItemClicked implements ViewEvent {
        public static final int stable = (CommentsMetaData.$stable);
        private final String container;
        /**
         * The only nullable field: the constructor gives it no t_2.h call, equals still compares
         * it through t_2.c, and hashCode skips it when null.
         */
        private final Integer position;
        private final String slug;
        private final VideoItem videoItem;

        public VideoItemClicked(VideoItem videoItem, String container, String slug, Integer position) {
            t_2.h(videoItem, "videoItem");
            t_2.h(container, "container");
            t_2.h(slug, "slug");
            this.videoItem = videoItem;
            this.container = container;
            this.slug = slug;
            this.position = position;
        }

        // Default-argument constructor: mask bit 8 leaves the position null.
        public VideoItemClicked(VideoItem videoItem, String container, String slug, Integer position, int mask, k_2 marker) {
            // Only bit 8 is read. Other bits and the marker are ignored, and the other three
            // arguments pass through unchanged.
            this(videoItem, container, slug, (mask & 8) != 0 ? (Integer) null : position);
        }

        public final String getContainer() {
            return container;
        }

        public final Integer getPosition() {
            return position;
        }

        public final String getSlug() {
            return slug;
        }

        public final VideoItem getVideoItem() {
            return videoItem;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VideoItemClicked)) {
                return false;
            }
            VideoItemClicked other = (VideoItemClicked) o;
            if (!t_2.c(videoItem, other.videoItem)) {
                return false;
            }
            if (!t_2.c(container, other.container)) {
                return false;
            }
            if (!t_2.c(slug, other.slug)) {
                return false;
            }
            if (!t_2.c(position, other.position)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int hash = videoItem.hashCode();
            hash = hash * 31 + container.hashCode();
            hash = (hash * 31 + slug.hashCode()) * 31;
            Integer position = this.position;
            // The running hash is already multiplied by 31, so a null position adds 0 and a
            // present one adds its value. For example, item hash 1, container 2, slug 3 and
            // position 4 give ((1*31+2)*31+3)*31 + 4 = 31810.
            return position == null ? hash : position.hashCode() + hash;
        }

        public String toString() {
            VideoItem videoItem = this.videoItem;
            String container = this.container;
            String slug = this.slug;
            Integer position = this.position;
            // An absent position is printed as position=null.
            return "VideoItemClicked(videoItem=" + videoItem + ", container=" + container + ", slug=" + slug + ", position=" + position + ")";
        }
    }
}
