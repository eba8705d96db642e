package androidx.compose.runtime;

/** Minified name of Compose's ComposablesKt; hands on to androidx.compose.runtime.ComposablesKt. */
public final class h_2 {
    private h_2() {
    }

    /** currentCompositeKeyHash. */
    public static int a(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    /** invalidApplier(). */
    public static void c() {
        ComposablesKt.invalidApplier();
    }
}
