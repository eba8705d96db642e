package j60;

import kotlin.comparisons.ComparisonsKt;

/** Minified name of Kotlin's kotlin.comparisons.ComparisonsKt; hands on to it. */
public final class a_2 {
    private a_2() {
    }

    /** compareValues(a, b). */
    public static int d(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
