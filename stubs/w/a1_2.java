package w;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Minified name of Compose's SpacerKt; hands on to it. */
public final class a1_2 {
    private a1_2() {
    }

    /** Spacer(modifier). */
    public static void a(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
