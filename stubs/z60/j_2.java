package z60;

import kotlin.ranges.RangesKt;

/** Minified name of Kotlin's kotlin.ranges.RangesKt; hands on to it. */
public final class j_2 {
    private j_2() {
    }

    /** coerceAtLeast(Int, Int). */
    public static int e(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /** coerceIn(Int, Int, Int). */
    public static int m(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
