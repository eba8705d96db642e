package h1;

import androidx.compose.ui.Alignment;

/** Minified name of Compose's Alignment; a is its companion, each member hands on to Alignment.Companion. */
public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }

    /** BottomCenter. */
    public Alignment b() {
        return Alignment.Companion.getBottomCenter();
    }

    /** Center. */
    public Alignment e() {
        return Alignment.Companion.getCenter();
    }

    /** CenterEnd. */
    public Alignment f() {
        return Alignment.Companion.getCenterEnd();
    }

    /** CenterHorizontally. */
    public Alignment.Horizontal g() {
        return Alignment.Companion.getCenterHorizontally();
    }

    /** CenterStart. */
    public Alignment h() {
        return Alignment.Companion.getCenterStart();
    }

    /** CenterVertically. */
    public Alignment.Vertical i() {
        return Alignment.Companion.getCenterVertically();
    }

    /** End. */
    public Alignment.Horizontal j() {
        return Alignment.Companion.getEnd();
    }

    /** Start. */
    public Alignment.Horizontal k() {
        return Alignment.Companion.getStart();
    }

    /** Top. */
    public Alignment.Vertical l() {
        return Alignment.Companion.getTop();
    }

    /** TopStart. */
    public Alignment o() {
        return Alignment.Companion.getTopStart();
    }
}
