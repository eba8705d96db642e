package w;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

/** Minified name of Compose's RowScope; b is weight with its defaults mask (2: fill); hands on to it. */
public final class y0_2 {
    private y0_2() {
    }

    public static Modifier b(RowScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return scope.weight(modifier, weight, (mask & 2) != 0 || fill);
    }
}
