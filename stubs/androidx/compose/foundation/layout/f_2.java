package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Minified name of Compose's BoxKt; hands on to it. */
public final class f_2 {
    private f_2() {
    }

    /** Box(modifier), the empty box. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** The measure policy of a Box with this content alignment. */
    public static e2.f0_2 g(Alignment alignment, boolean propagateMinConstraints) {
        return new e2.f0_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
