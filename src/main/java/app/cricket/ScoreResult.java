/*
 * Models a score result as exactly one of three nested cases: Error carrying a message, the shared
 * Empty instance, or Success carrying a list. The base class is built only through the constructor
 * taking a DefaultConstructorMarker, which each case calls with null. Error and Success compare
 * and hash by their single field, while Empty relies on identity.
 */
package app.cricket;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import u60.Intrinsics;

public abstract class ScoreResult {
    public static final int $stable;

    static {
        $stable = 0;
    }

    /**
     * The marker argument is ignored and only selects this public path to the private constructor.
     */
    public ScoreResult(DefaultConstructorMarker marker) {
        this();
    }

    private ScoreResult() {}

    public static final class Error extends ScoreResult {
        private final String errorMessage;

        public Error(String errorMessage) {
            super(null);
            // A null message is checked through Intrinsics.h before being stored.
            Intrinsics.h(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
        }

        public final String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScoreResult.Error)) {
                return false;
            }
            ScoreResult.Error error = (ScoreResult.Error) other;
            // Equality uses Intrinsics.c on the messages, which matches hashCode hashing the same
            // field.
            if (!Intrinsics.c(errorMessage, error.errorMessage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return errorMessage.hashCode();
        }

        @Override
        public String toString() {
            return "Error(errorMessage=" + errorMessage + ")";
        }
    }

    public static final class Empty extends ScoreResult {
        /**
         * Empty has no fields and does not override equals, so comparisons depend on this single
         * instance.
         */
        public static final ScoreResult.Empty INSTANCE = new ScoreResult.Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class Success extends ScoreResult {
        private final List scoreUiModels;

        public Success(List scoreUiModels) {
            super(null);
            Intrinsics.h(scoreUiModels, "scoreUiModels");
            // The list reference is stored as given, so equals and hashCode follow any later
            // changes made to that list.
            this.scoreUiModels = scoreUiModels;
        }

        public final List getScoreUiModels() {
            return scoreUiModels;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScoreResult.Success)) {
                return false;
            }
            ScoreResult.Success success = (ScoreResult.Success) other;
            if (!Intrinsics.c(scoreUiModels, success.scoreUiModels)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return scoreUiModels.hashCode();
        }

        @Override
        public String toString() {
            return "Success(scoreUiModels=" + scoreUiModels + ")";
        }
    }
}
