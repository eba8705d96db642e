/*
 * Builds the filled back-arrow vector icon on the first request and keeps it in a static field, so
 * every later request returns that same instance.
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

public abstract class ArrowBackKt {
    // Built on first use, then reused
    private static d_2 arrowBackCache;

    public static final d_2 getArrowBack(l0.a_2.a_3 filledIcons) {
        d_2 cached = arrowBackCache;
        if (cached != null) {
            Intrinsics.e(cached);
            return cached;
        }
        // The 24 by 24 viewport gives the path numbers below their 24-unit coordinate space.
        d_2.a_2 builder = new d_2.a_2("Filled.ArrowBack", h_2.i(24.0f), h_2.i(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = o_2.a();
        b3_2 fill = new b3_2(o1_2.b.a(), null);
        int strokeCap = c3_2.a.a();
        int strokeJoin = d3_2.a.a();
        f_2 path = new f_2();
        path.i(20.0f, 11.0f);
        path.e(7.83f);
        path.h(5.59f, -5.59f);
        path.g(12.0f, 4.0f);
        path.h(-8.0f, 8.0f);
        path.h(8.0f, 8.0f);
        path.h(1.41f, -1.41f);
        path.g(7.83f, 13.0f);
        path.e(20.0f);
        path.l(-2.0f);
        path.a();
        d_2 icon = d_2.a_2.d(builder, path.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f,
                14336, null).f();
        // Storing before returning makes the next call take the cached branch instead of
        // rebuilding.
        arrowBackCache = icon;
        Intrinsics.e(icon);
        return icon;
    }
}
