/*
 * Defines the set of actions on DTTV state as subclasses of one abstract base. Three of them carry
 * no data and are exposed as single shared instances. OnBottomNavItemClick carries navigation
 * details with field-by-field equality. Every subclass shown reaches the private base constructor
 * through the marker constructor with super(null).
 */
package app.priteren.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import u60.Intrinsics;

public abstract class DttvAction {
    /**
     * The marker argument is ignored. Its only role is to give the nested subclasses a reachable
     * constructor while the no-argument one stays private.
     */
    public DttvAction(DefaultConstructorMarker marker) {
        this();
    }

    private DttvAction() {}

    public static final class FetchDttvUpdateBadge extends DttvAction {
        /**
         * The constructor is private, so INSTANCE is the only object of this class the shown code
         * creates.
         */
        public static final FetchDttvUpdateBadge INSTANCE = new FetchDttvUpdateBadge();

        private FetchDttvUpdateBadge() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The class has no fields, so any FetchDttvUpdateBadge equals any other. The fixed
            // hashCode keeps that consistent.
            if (!(o instanceof FetchDttvUpdateBadge)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1906244150;
        }

        @Override
        public String toString() {
            return "FetchDTTVUpdateBadge";
        }
    }

    /**
     * An immutable click event that records route, masthead, source, destination, the item's index
     * and whether the device is a tablet.
     */
    public static final class OnBottomNavItemClick extends DttvAction {
        private final String route;
        private final String masthead;
        private final String source;
        private final String destination;
        private final int index;
        private final boolean isTablet;

        public OnBottomNavItemClick(String route, String masthead, String source, String destination, int index,
                boolean isTablet) {
            super(null);
            this.route = route;
            this.masthead = masthead;
            this.source = source;
            this.destination = destination;
            this.index = index;
            this.isTablet = isTablet;
        }

        public final String getDestination() {
            return destination;
        }

        public final int getIndex() {
            return index;
        }

        public final String getMasthead() {
            return masthead;
        }

        public final String getRoute() {
            return route;
        }

        public final String getSource() {
            return source;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnBottomNavItemClick)) {
                return false;
            }
            // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal.
            // index and isTablet are compared by value.
            OnBottomNavItemClick other = (OnBottomNavItemClick) o;
            if (!Intrinsics.areEqual(route, other.route)) {
                return false;
            }
            if (!Intrinsics.areEqual(masthead, other.masthead)) {
                return false;
            }
            if (!Intrinsics.areEqual(source, other.source)) {
                return false;
            }
            if (!Intrinsics.areEqual(destination, other.destination)) {
                return false;
            }
            if (index != other.index) {
                return false;
            }
            return isTablet == other.isTablet;
        }

        public final boolean isTablet() {
            return isTablet;
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order, multiplying by 31 at each step. For
            // example, two clicks that differ only in isTablet hash differently, because
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            return ((((route.hashCode() * 31 + masthead.hashCode()) * 31 + source.hashCode()) * 31
                    + destination.hashCode()) * 31 + Integer.hashCode(index)) * 31 + Boolean.hashCode(isTablet);
        }

        @Override
        public String toString() {
            return "OnBottomNavItemClick(route=" + route + ", masthead=" + masthead + ", source=" + source
                    + ", destination=" + destination + ", index=" + index + ", isTablet=" + isTablet + ")";
        }
    }

    public static final class OnDttvOnboardingCancelled extends DttvAction {
        /**
         * The constructor is private, so INSTANCE is the only object of this class created here,
         * and equality reduces to a type check.
         */
        public static final OnDttvOnboardingCancelled INSTANCE = new OnDttvOnboardingCancelled();

        private OnDttvOnboardingCancelled() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnDttvOnboardingCancelled)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1962063613;
        }

        @Override
        public String toString() {
            return "OnDTTVOnboardingCancelled";
        }
    }

    public static final class ResetNavigateBackToTopStoryUiState extends DttvAction {
        /**
         * This is also a single shared instance. Its equals accepts any
         * ResetNavigateBackToTopStoryUiState, matching the constant hashCode.
         */
        public static final ResetNavigateBackToTopStoryUiState INSTANCE = new ResetNavigateBackToTopStoryUiState();

        private ResetNavigateBackToTopStoryUiState() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetNavigateBackToTopStoryUiState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1677804605;
        }

        @Override
        public String toString() {
            return "ResetNavigateBackToTopStoryUiState";
        }
    }
}
