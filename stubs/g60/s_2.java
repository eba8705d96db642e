package g60;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Minified name of Kotlin's kotlin.collections.CollectionsKt, with the members the code calls; each hands on to it. */
public class s_2 {
    protected s_2() {
    }

    /** lastOrNull(List). */
    public static Object A0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** sortWith(MutableList, Comparator). */
    public static void B(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /** addAll(MutableCollection, Iterable). */
    public static boolean C(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** take(Iterable, n). */
    public static List U0(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** takeLast(List, n). */
    public static List V0(List list, int n) {
        return CollectionsKt.takeLast(list, n);
    }

    /** chunked(Iterable, size). */
    public static List b0(Iterable iterable, int size) {
        return CollectionsKt.chunked(iterable, size);
    }

    /** listOf(element). */
    public static List e(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** toMutableList(Collection). */
    public static List e1(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** withIndex(Iterable). */
    public static Iterable j1(Iterable iterable) {
        return CollectionsKt.withIndex(iterable);
    }

    /** emptyList(). */
    public static List m() {
        return CollectionsKt.emptyList();
    }

    /** first(List). */
    public static Object m0(List list) {
        return CollectionsKt.first(list);
    }

    /** lastIndex of a List. */
    public static int o(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** firstOrNull(List). */
    public static Object o0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** listOf(vararg elements). */
    public static List p(Object... elements) {
        // Unlike Kotlin's listOf, which gives emptyList() when there are no elements, this wraps
        // even an empty array, so the result is then an empty array-backed list.
        return ArraysKt.asList(elements);
    }

    /** getOrNull(List, index). */
    public static Object p0(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** throwIndexOverflow(). */
    public static void w() {
        CollectionsKt.throwIndexOverflow();
    }

    /** collectionSizeOrDefault(Iterable, default). */
    public static int x(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /** last(List). */
    public static Object y0(List list) {
        return CollectionsKt.last(list);
    }
}
