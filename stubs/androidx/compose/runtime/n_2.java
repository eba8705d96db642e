package androidx.compose.runtime;

/** Minified name of Compose's ComposerKt (the trace calls); hands on to androidx.compose.runtime.ComposerKt. */
public final class n_2 {
    private n_2() {
    }

    /** isTraceInProgress(). */
    public static boolean H() {
        return ComposerKt.isTraceInProgress();
    }

    /** traceEventEnd(). */
    public static void O() {
        ComposerKt.traceEventEnd();
    }

    /** traceEventStart(key, dirty1, dirty2, info). */
    public static void P(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }
}
