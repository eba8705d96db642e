package h1;

import androidx.compose.ui.Alignment;

/** Minified name of Compose's Alignment; a is its companion, each member hands on to Alignment.Companion. */
public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }

    /** Start. */
    public Alignment.Horizontal k() {
        return Alignment.Companion.getStart();
    }

    /** CenterHorizontally. */
    public Alignment.Horizontal g() {
        return Alignment.Companion.getCenterHorizontally();
    }
}
