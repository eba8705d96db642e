package e30;

import dagger.hilt.internal.UnsafeCasts;

/** Minified name of Hilt's UnsafeCasts; hands on to the served dagger.hilt.internal.UnsafeCasts. */
public final class e_2 {
    private e_2() {
    }

    public static <T> T a(Object instance) {
        return UnsafeCasts.unsafeCast(instance);
    }
}
