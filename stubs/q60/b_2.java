package q60;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Minified name of Kotlin's kotlin.io.CloseableKt; hands on to it. */
public final class b_2 {
    private b_2() {
    }

    /** closeFinally(Closeable, cause). */
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
