/*
 * Defines two stateless view-model events as singleton variants of one abstract type. Each is
 * exposed through its static copy field and carries no data, so the variant type is the whole
 * message.
 */
package app.access;

import com.sylavel.taldatia.common.viewmodel.ViewModelEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BreachEvent implements ViewModelEvent {
    /**
     * Subclasses call this with null. The marker only selects this overload, which forwards to the
     * private constructor.
     */
    public BreachEvent(DefaultConstructorMarker marker) {
        this();
    }

    private BreachEvent() {}

    public static final class OnBreachScreenLoaded extends BreachEvent {
        public static final OnBreachScreenLoaded copy = new OnBreachScreenLoaded();

        private OnBreachScreenLoaded() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality depends only on the type, which stays consistent with the constant hash
            // code below.
            if (!(other instanceof OnBreachScreenLoaded)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1082919017;
        }

        @Override
        public String toString() {
            return "OnBreachScreenLoaded";
        }
    }

    public static final class VerifyGamesAccess extends BreachEvent {
        public static final VerifyGamesAccess copy = new VerifyGamesAccess();

        private VerifyGamesAccess() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VerifyGamesAccess)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -762718556;
        }

        @Override
        public String toString() {
            return "VerifyGamesAccess";
        }
    }
}
