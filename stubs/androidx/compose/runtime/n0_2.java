package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

/** Minified name of Compose's EffectsKt: c is DisposableEffect(key, effect). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class n0_2 {
    private n0_2() {
    }

    public static void c(Object key, Function1 effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key, effect, composer, changed);
    }
}
