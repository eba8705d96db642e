package e2;

import androidx.compose.ui.layout.ContentScale;

/** Minified name of Compose's ContentScale; a is its companion, each member hands on to it. */
public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    /** Crop. */
    public ContentScale a() {
        return ContentScale.Companion.getCrop();
    }

    /** Fit. */
    public ContentScale e() {
        return ContentScale.Companion.getFit();
    }
}
