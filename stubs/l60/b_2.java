package l60;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Minified name of Kotlin's kotlin.coroutines.intrinsics.IntrinsicsKt; hands on to it. */
public final class b_2 {
    private b_2() {
    }

    /** COROUTINE_SUSPENDED. */
    public static Object f() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
