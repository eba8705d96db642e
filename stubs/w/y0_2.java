package w;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

/** Minified name of Compose's RowScope; b is weight with its defaults mask (2: fill), c is align (on the row scope instance, z0_2.a); hands on to it. */
public class y0_2 {
    y0_2() {
    }

    public Modifier c(Modifier modifier, androidx.compose.ui.Alignment.Vertical alignment) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static Modifier b(RowScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return scope.weight(modifier, weight, (mask & 2) != 0 || fill);
    }
}
