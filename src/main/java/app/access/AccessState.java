/*
 * Models an access outcome as a UI effect with two singleton variants, each reached through its
 * static copy field. Equality checks only the variant type, so callers can compare or branch on
 * variants without caring which instance they hold.
 */
package app.access;

import com.sylavel.taldatia.common.viewmodel.UiEffect;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AccessState implements UiEffect {
    /**
     * Subclasses pass null here. The marker argument is ignored and only routes construction to
     * the private no-arg constructor.
     */
    public AccessState(DefaultConstructorMarker marker) {
        this();
    }

    private AccessState() {}

    public static final class UserHasNotAccess extends AccessState {
        public static final UserHasNotAccess copy = new UserHasNotAccess();

        private UserHasNotAccess() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserHasNotAccess)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -648678735;
        }

        @Override
        public String toString() {
            return "UserHasNotAccess";
        }
    }

    public static final class NoneAccess extends AccessState {
        public static final NoneAccess copy = new NoneAccess();

        private NoneAccess() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoneAccess)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -307809439;
        }

        @Override
        public String toString() {
            // Prints "None" rather than the class name, so log output for this variant differs
            // from its type name.
            return "None";
        }
    }
}
