package w;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** Minified name of Compose's ColumnScope as the decompiled code calls it: c is Modifier.weight with its defaults mask (bit 2: fill defaults to true), on the column scope instance (k_2.a). */
public final class j_2 {
    private j_2() {
    }

    public static Modifier c(k_2 scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, (mask & 2) != 0 || fill);
    }
}
