/*
 * Members forward unchanged to the Kotlin runtime's Intrinsics; c and areEqual, and h and
 * checkNotNullParameter, are each one call under two names.
 */
package u60;

/** Kotlin's Intrinsics under the minified package, with the shortened members the code calls; hands on to kotlin.jvm.internal.Intrinsics. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** areEqual. */
    public static boolean c(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** checkNotNull. */
    public static void e(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    /** checkNotNullExpressionValue. */
    public static void g(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter. */
    public static void h(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
