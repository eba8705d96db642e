package o7;

import androidx.webkit.WebViewFeature;

/** Minified name of androidx.webkit's WebViewFeature; hands on to it. */
public final class f_2 {
    private f_2() {
    }

    /** isFeatureSupported(feature). */
    public static boolean a(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
