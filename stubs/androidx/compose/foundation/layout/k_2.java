package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** Minified name of Compose's IntrinsicKt: a is Modifier.height(IntrinsicSize). */
public final class k_2 {
    private k_2() {
    }

    public static Modifier a(Modifier modifier, IntrinsicSize intrinsicSize) {
        return IntrinsicKt.height(modifier, intrinsicSize);
    }
}
