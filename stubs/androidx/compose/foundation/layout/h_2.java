package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Minified name of Compose's BoxScopeInstance: a is the box's scope, as the code holds it; a(modifier, alignment) is align. */
public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
