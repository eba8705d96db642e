package collections;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's kotlin.collections.CollectionsKt under the name the decompiled story mapping calls; each member hands on to it. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** toSet(Iterable). */
    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** listOf(vararg elements). */
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
