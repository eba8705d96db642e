/*
 * Produces the filled left-pointing chevron vector icon, building it on the first call and
 * returning the cached instance afterwards.
 */
package icons.material;

import d3.h_2;

import o1.b3_2;
import o1.c3_2;
import o1.d3_2;
import o1.o1_2;

import u1.d_2;
import u1.f_2;
import u1.o_2;

import u60.Intrinsics;

public abstract class KeyboardArrowLeftKt {
    // Built on first use, then reused
    private static d_2 keyboardArrowLeftCache;

    public static final d_2 getKeyboardArrowLeft(l0.a_2.a_3 filledIcons) {
        d_2 cached = keyboardArrowLeftCache;
        if (cached != null) {
            Intrinsics.e(cached);
            return cached;
        }
        // Same 24-unit square viewport as the other icons in this package.
        d_2.a_2 builder = new d_2.a_2("Filled.KeyboardArrowLeft", h_2.i(24.0f), h_2.i(24.0f), 24.0f, 24.0f, 0L, 0,
                false, 96, null);
        // Fill type, fill, cap and join are read only on a build, and only that first build's
        // result is kept.
        int fillType = o_2.a();
        b3_2 fill = new b3_2(o1_2.b.a(), null);
        int strokeCap = c3_2.a.a();
        int strokeJoin = d3_2.a.a();
        f_2 path = new f_2();
        path.i(15.41f, 16.59f);
        path.g(10.83f, 12.0f);
        path.h(4.58f, -4.59f);
        path.g(14.0f, 6.0f);
        path.h(-6.0f, 6.0f);
        path.h(6.0f, 6.0f);
        path.h(1.41f, -1.41f);
        path.a();
        d_2 icon = d_2.a_2.d(builder, path.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f,
                14336, null).f();
        // Without this write every call would rebuild the icon.
        keyboardArrowLeftCache = icon;
        Intrinsics.e(icon);
        return icon;
    }
}
