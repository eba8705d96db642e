package w;

import androidx.compose.foundation.layout.Arrangement;

/** Minified name of Compose's Arrangement; a is the object, each member hands on to it. */
public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    /** Top. */
    public Arrangement.Vertical h() {
        return Arrangement.INSTANCE.getTop();
    }

    /** Center. */
    public Arrangement.HorizontalOrVertical b() {
        return Arrangement.INSTANCE.getCenter();
    }
}
