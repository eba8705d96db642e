package q;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

/** Minified name of Compose's DarkThemeKt; hands on to it. */
public final class o_2 {
    private o_2() {
    }

    /** isSystemInDarkTheme(). */
    public static boolean a(Composer composer, int changed) {
        return DarkThemeKt.isSystemInDarkTheme(composer, changed);
    }
}
