package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Minified name of Compose's BoxKt; hands on to it. */
public final class f_2 {
    private f_2() {
    }

    /** Box(modifier), the empty box. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
