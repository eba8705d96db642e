package o7;

import android.webkit.WebSettings;
import androidx.webkit.WebSettingsCompat;

/** Minified name of androidx.webkit's WebSettingsCompat; hands on to it. */
@SuppressWarnings("deprecation")
public final class d_2 {
    private d_2() {
    }

    /** setAlgorithmicDarkeningAllowed(settings, allow). */
    public static void b(WebSettings settings, boolean allow) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, allow);
    }

    /** setForceDark(settings, mode). */
    public static void c(WebSettings settings, int mode) {
        WebSettingsCompat.setForceDark(settings, mode);
    }
}
