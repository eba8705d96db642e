package androidx.compose.runtime;

/** Minified name of Compose's RecomposeScopeImplKt; hands on to it. */
public final class i2_2 {
    private i2_2() {
    }

    /** updateChangedFlags(flags). */
    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
