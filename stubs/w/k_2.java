package w;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Minified name of Compose's ColumnScopeInstance: a is the column's scope, as the code holds it; b(modifier, alignment) is align. */
public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    public Modifier b(Modifier modifier, Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
