package h1;

import androidx.compose.ui.Alignment;

/** Minified name of Compose's Alignment; a is its companion (typed e_2 or e_2.a_2 by the code), each member hands on to Alignment.Companion. */
public class e_2 {
    public static final a_2 a = new a_2();

    private e_2() {
    }

    /** The companion's type as the decompiled code names it. */
    public static final class a_2 extends e_2 {
        private a_2() {
        }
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
