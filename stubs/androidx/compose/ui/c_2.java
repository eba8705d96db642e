package androidx.compose.ui;

import androidx.compose.runtime.Composer;

/** Minified name of Compose's ComposedModifierKt; hands on to it. */
public final class c_2 {
    private c_2() {
    }

    /** materializeModifier(composer, modifier). */
    public static Modifier e(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
