package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's kotlin.collections.SetsKt under the name the decompiled story mapping calls; hands on to it. */
public final class SetUtils {
    private SetUtils() {
    }

    /** emptySet(). */
    public static Set emptySet() {
        return SetsKt.emptySet();
    }
}
