package e30;

import dagger.hilt.internal.Preconditions;

/** Minified name of Hilt's Preconditions; hands on to the served dagger.hilt.internal.Preconditions. */
public final class d_2 {
    private d_2() {
    }

    /** checkState(expression, errorMessage). */
    public static void c(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
