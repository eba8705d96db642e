package l2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Minified name of Compose's StringResources_androidKt; hands on to it. */
public final class h_2 {
    private h_2() {
    }

    /** stringResource(id). */
    public static String a(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }
}
