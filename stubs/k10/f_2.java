package k10;

import java.time.Instant;

/** Minified name of the date-time library's instant checks: j(instant) tells whether the instant is still ahead of now. Hands on to java.time. */
public final class f_2 {
    private f_2() {
    }

    public static boolean j(Instant instant) {
        return instant.isAfter(Instant.now());
    }
}
