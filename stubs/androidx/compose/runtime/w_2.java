package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

/** Minified name of Compose's CompositionLocalKt; hands on to it. */
public final class w_2 {
    private w_2() {
    }

    /** staticCompositionLocalOf(defaultFactory). */
    public static ProvidableCompositionLocal f(Function0 defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
