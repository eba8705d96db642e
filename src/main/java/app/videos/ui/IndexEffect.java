/*
 * Defines the closed set of one-shot effects a screen's view model can emit as a UiEffect. Two
 * effects carry navigation data: a sub-index's video list with a carousel title and route, or an
 * encoded argument for the vertical video page. The other three are field-less singletons reached
 * through INSTANCE. Data-carrying effects are value objects, so two effects built from equal
 * fields compare and hash equal. Every subtype enters through the public marker constructor with
 * null, which ignores the marker and runs the private no-argument constructor.
 */
package app.videos.ui;

import com.sylavel.taldatia.common.viewmodel.UiEffect;

import java.util.List;

import u60.k_2;
import u60.t_2;

public abstract class IndexEffect implements UiEffect {
    /**
     * The marker is never read; each nested subtype passes null, and control goes straight on to
     * the private constructor.
     */
    public IndexEffect(k_2 marker) {
        this();
    }

    private IndexEffect() {}

    public static final class NavigateToSubIndex extends IndexEffect {
        /**
         * Holds the same reference the caller passed. Later changes to that list show through
         * getVideoItems and also shift equals and hashCode.
         */
        private final List videoItems;
        private final String titleOfCarousel;
        private final String routeOfCarousel;

        public NavigateToSubIndex(List videoItem, String titleOfCarousel, String routeOfCarousel) {
            super(null);
            t_2.h(videoItem, "videoItem");
            t_2.h(titleOfCarousel, "titleOfCarousel");
            t_2.h(routeOfCarousel, "routeOfCarousel");
            this.videoItems = videoItem;
            this.titleOfCarousel = titleOfCarousel;
            this.routeOfCarousel = routeOfCarousel;
        }

        public final String getRouteOfCarousel() {
            return routeOfCarousel;
        }

        public final String getTitleOfCarousel() {
            return titleOfCarousel;
        }

        public final List getVideoItems() {
            return videoItems;
        }

        /**
         * Fields are tested in the order list, title, route, each pair passed to t_2.c; the first
         * pair it rejects returns false.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavigateToSubIndex)) {
                return false;
            }
            NavigateToSubIndex other = (NavigateToSubIndex) o;
            if (!t_2.c(videoItems, other.videoItems)) {
                return false;
            }
            if (!t_2.c(titleOfCarousel, other.titleOfCarousel)) {
                return false;
            }
            if (!t_2.c(routeOfCarousel, other.routeOfCarousel)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Mixes the three fields in equals order with multiplier 31. For an empty list (hash
            // 1) the result is 961 + 31 times the title hash + the route hash.
            int hash = videoItems.hashCode();
            hash = hash * 31 + titleOfCarousel.hashCode();
            return hash * 31 + routeOfCarousel.hashCode();
        }

        public String toString() {
            List videoItems = this.videoItems;
            String titleOfCarousel = this.titleOfCarousel;
            String routeOfCarousel = this.routeOfCarousel;
            // The list is printed under the label videoItem=, although the field is named
            // videoItems.
            return "NavigateToSubIndex(videoItem=" + videoItems + ", titleOfCarousel=" + titleOfCarousel + ", routeOfCarousel=" + routeOfCarousel + ")";
        }
    }

    public static final class NavigateToVerticalVideoPage extends IndexEffect {
        private final String encodeArg;

        public NavigateToVerticalVideoPage(String encodeArg) {
            super(null);
            t_2.h(encodeArg, "encodeArg");
            this.encodeArg = encodeArg;
        }

        public final String getEncodeArg() {
            return encodeArg;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavigateToVerticalVideoPage)) {
                return false;
            }
            NavigateToVerticalVideoPage other = (NavigateToVerticalVideoPage) o;
            if (!t_2.c(encodeArg, other.encodeArg)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Only encodeArg is hashed, matching equals, which looks at encodeArg alone.
            return encodeArg.hashCode();
        }

        public String toString() {
            return "NavigateToVerticalVideoPage(encodeArg=" + encodeArg + ")";
        }
    }

    public static final class NoEffect extends IndexEffect {
        /**
         * The constructor is private, so this is the only NoEffect value created in this file.
         */
        public static final NoEffect INSTANCE = new NoEffect();

        private NoEffect() {
            super(null);
        }

        /**
         * NoEffect has no fields, so any NoEffect equals any other and the type check alone
         * decides.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoEffect)) {
                return false;
            }
            NoEffect other = (NoEffect) o;
            return true;
        }

        public int hashCode() {
            // A fixed constant, so every NoEffect hashes alike, as equals requires.
            return 1855930460;
        }

        public String toString() {
            // Prints None rather than the class name.
            return "None";
        }
    }

    public static final class ShowOnboarding extends IndexEffect {
        public static final ShowOnboarding INSTANCE = new ShowOnboarding();

        private ShowOnboarding() {
            super(null);
        }

        /**
         * Same pattern as NoEffect: ShowOnboarding has no state, so equality rests on type and the
         * hash below is a constant.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowOnboarding)) {
                return false;
            }
            ShowOnboarding other = (ShowOnboarding) o;
            return true;
        }

        public int hashCode() {
            return 2119797020;
        }

        public String toString() {
            return "ShowOnboarding";
        }
    }

    public static final class UserHasNotAccess extends IndexEffect {
        public static final UserHasNotAccess INSTANCE = new UserHasNotAccess();

        private UserHasNotAccess() {
            super(null);
        }

        /**
         * UserHasNotAccess also carries no data: any instance equals any other, and the hash is
         * fixed.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UserHasNotAccess)) {
                return false;
            }
            UserHasNotAccess other = (UserHasNotAccess) o;
            return true;
        }

        public int hashCode() {
            return -1525457108;
        }

        public String toString() {
            return "UserHasNotAccess";
        }
    }
}
