/*
 * Creates the filled search vector icon once, stores it in a static field, and returns that same
 * instance on every later call.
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

public abstract class SearchKt {
    // Built on first use, then reused
    private static d_2 searchCache;

    public static final d_2 getSearch(l0.a_2.a_3 filledIcons) {
        d_2 cached = searchCache;
        if (cached != null) {
            Intrinsics.e(cached);
            return cached;
        }
        d_2.a_2 builder = new d_2.a_2("Filled.Search", h_2.i(24.0f), h_2.i(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = o_2.a();
        b3_2 fill = new b3_2(o1_2.b.a(), null);
        int strokeCap = c3_2.a.a();
        int strokeJoin = d3_2.a.a();
        f_2 path = new f_2();
        // Points in this first group sit 6.5 from (9.5, 9.5), for example (3, 9.5), (9.5, 3),
        // (9.5, 16) and (16, 9.5).
        path.i(15.5f, 14.0f);
        path.f(-0.79f);
        path.h(-0.28f, -0.27f);
        path.b(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        path.b(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        path.j(3.0f, 5.91f, 3.0f, 9.5f);
        path.j(5.91f, 16.0f, 9.5f, 16.0f);
        path.c(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        path.h(0.27f, 0.28f);
        path.l(0.79f);
        path.h(5.0f, 4.99f);
        path.g(20.49f, 19.0f);
        path.h(-4.99f, -5.0f);
        path.a();
        // The second group starts at (9.5, 14), and its points sit 4.5 from the same centre, for
        // example (5, 9.5), (9.5, 5) and (14, 9.5), inside the first group's radius of 6.5.
        path.i(9.5f, 14.0f);
        path.b(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        path.j(7.01f, 5.0f, 9.5f, 5.0f);
        path.j(14.0f, 7.01f, 14.0f, 9.5f);
        path.j(11.99f, 14.0f, 9.5f, 14.0f);
        path.a();
        d_2 icon = d_2.a_2.d(builder, path.d(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f,
                14336, null).f();
        // Cached here so that later calls skip the build above.
        searchCache = icon;
        Intrinsics.e(icon);
        return icon;
    }
}
