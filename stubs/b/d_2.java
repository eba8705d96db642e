package b;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** Minified name of Activity Compose's BackHandlerKt: a is BackHandler with its defaults mask (bit 0: enabled); hands on to it. */
public final class d_2 {
    private d_2() {
    }

    public static void a(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
