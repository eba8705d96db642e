/*
 * Forwards to the Kotlin runtime as u60.Intrinsics does; y always throws, through
 * throwUninitializedPropertyAccessException.
 */
package u60;

import kotlin.jvm.internal.Intrinsics;

/** Minified name of Kotlin's kotlin.jvm.internal.Intrinsics; each member hands on to it. */
public final class t_2 {
    private t_2() {
    }

    /** areEqual. */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNull. */
    public static void e(Object object) {
        Intrinsics.checkNotNull(object);
    }

    /** checkNotNullExpressionValue. */
    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter. */
    public static void h(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void y(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
