package k10;

import java.time.Instant;

/** Minified name of the date-time library's Instant: a is its companion, d(ms) the instant at those epoch milliseconds. Hands on to java.time.Instant. */
public final class e_2 {
    public static final Companion a = new Companion();

    private e_2() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** fromEpochMilliseconds(ms). */
        public Instant d(long epochMillis) {
            return Instant.ofEpochMilli(epochMillis);
        }
    }
}
