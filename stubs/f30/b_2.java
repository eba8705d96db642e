package f30;

import dagger.internal.Preconditions;

/** Minified name of Dagger's Preconditions; hands on to the served dagger.internal.Preconditions. */
public final class b_2 {
    private b_2() {
    }

    public static <T> T c(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
