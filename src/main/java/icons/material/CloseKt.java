/*
 * Lazily creates the filled close vector icon once and caches it in a static field for every later
 * call.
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

public abstract class CloseKt {
    // Built on first use, then reused
    private static d_2 closeCache;

    public static final d_2 getClose(l0.a_2.a_3 filledIcons) {
        d_2 cached = closeCache;
        if (cached != null) {
            Intrinsics.e(cached);
            return cached;
        }
        // The viewport is 24 units square, the same space as the path numbers.
        d_2.a_2 builder = new d_2.a_2("Filled.Close", h_2.i(24.0f), h_2.i(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = o_2.a();
        b3_2 fill = new b3_2(o1_2.b.a(), null);
        int strokeCap = c3_2.a.a();
        int strokeJoin = d3_2.a.a();
        f_2 path = new f_2();
        // The points mirror each other around the centre (12, 12): 6.41 and 17.59 are 12 minus and
        // plus 5.59, and 10.59 and 13.41 are 12 minus and plus 1.41.
        path.i(19.0f, 6.41f);
        path.g(17.59f, 5.0f);
        path.g(12.0f, 10.59f);
        path.g(6.41f, 5.0f);
        path.g(5.0f, 6.41f);
        path.g(10.59f, 12.0f);
        path.g(5.0f, 17.59f);
        path.g(6.41f, 19.0f);
        path.g(12.0f, 13.41f);
        path.g(17.59f, 19.0f);
        path.g(19.0f, 17.59f);
        path.g(13.41f, 12.0f);
        path.a();
        d_2 icon = d_2.a_2.d(builder, path.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f,
                14336, null).f();
        // Cached before returning, so later calls reuse this instance.
        closeCache = icon;
        Intrinsics.e(icon);
        return icon;
    }
}
