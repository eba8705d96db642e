package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Minified name of AndroidX's ResourcesCompat; f is getDrawable, handed on to it. */
public final class h_2 {
    private h_2() {
    }

    public static Drawable f(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
