package app.ui.grid;

import androidx.compose.runtime.e4_2;

import java.util.Collection;
import java.util.List;

import f60.j0_2;
import t60.a_2;
import t60.p_2;
import t60.r_2;
import u60.t_2;

import w.a1_2;
import w.w0_2;
import w.y0_2;
import w.z0_2;

public abstract class GridItemsKt {
    // Lays the items out in rows of columnCount equally weighted cells; a short last row is padded with spacers.
    public static final void gridItems(y.w_2 scope, List list, final int columnCount, androidx.compose.ui.e_2 modifier, final w.c_2.e_2 horizontalArrangement, final r_2 itemContent) {
        t_2.h(scope, "<this>");
        t_2.h(list, "data");
        t_2.h(modifier, "modifier");
        t_2.h(horizontalArrangement, "horizontalArrangement");
        t_2.h(itemContent, "itemContent");
        // The count is taken once here. renderItem uses this captured value instead of asking the
        // list again, and data.get is only called for indices below it.
        final int size = ((Collection) list).size();
        final class GridItemContent extends u60.v_2 implements r_2 {
            GridItemContent() {
                // The 4 matches the four arguments invoke unpacks: scope, row index, composer and
                // the changed mask.
                super(4);
            }

            public final void renderItem(y.c_2 $this$items, int rowIndex, androidx.compose.runtime.k_2 composer2, int changed) {
                t_2.h($this$items, "$this$items");
                // When the caller left this field of changed at zero, it is filled in as 32 or 16
                // depending on composer2.d(rowIndex).
                if ((changed & 112) == 0) {
                    changed |= composer2.d(rowIndex) ? 32 : 16;
                }
                // Rendering is bypassed only when the mask test gives 144 and composer2.l() is
                // true. Otherwise the whole row is emitted.
                if ((changed & 721) == 144 && composer2.l()) {
                    composer2.N();
                } else {
                    if (androidx.compose.runtime.n_2.H()) {
                        // -237942587 must stay equal to the key given to c1.d_2.c below.
                        androidx.compose.runtime.n_2.P(-237942587, changed, -1, "com.sylavel.handset.ui.composables.gridItems.<anonymous> (LazyListScope.kt:22)");
                    }
                    androidx.compose.ui.e_2 modifier2 = modifier;
                    w.c_2.e_2 horizontalArrangement2 = horizontalArrangement;
                    int columns = columnCount;
                    int itemCount = size;
                    r_2 content = itemContent;
                    List data = list;
                    e2.f0_2 measurePolicy = w0_2.b(horizontalArrangement2, h1.e_2.a.l(), composer2, 0);
                    int currentCompositeKeyHash = androidx.compose.runtime.h_2.a(composer2, 0);
                    androidx.compose.runtime.x_2 currentCompositionLocalMap = composer2.u();
                    androidx.compose.ui.e_2 materializedModifier = androidx.compose.ui.c_2.e(composer2, modifier2);
                    g2.g_2.a_2 companion = g2.g_2.i3;
                    a_2 factory$iv = companion.a();
                    if (!(composer2.m() instanceof androidx.compose.runtime.d_2)) {
                        androidx.compose.runtime.h_2.c();
                    }
                    composer2.J();
                    if (composer2.i()) {
                        composer2.s(factory$iv);
                    } else {
                        composer2.v();
                    }
                    androidx.compose.runtime.k_2 $composer$iv = e4_2.a(composer2);
                    e4_2.c($composer$iv, measurePolicy, companion.e());
                    e4_2.c($composer$iv, currentCompositionLocalMap, companion.g());
                    p_2 setCompositeKeyHash = companion.b();
                    if ($composer$iv.i() || !t_2.c($composer$iv.E(), currentCompositeKeyHash)) {
                        $composer$iv.w(currentCompositeKeyHash);
                        $composer$iv.t(currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    e4_2.c($composer$iv, materializedModifier, companion.f());
                    y0_2 rowScope = z0_2.a;
                    // This X is opened before the cell loop and matched by the R after it. Each
                    // branch inside opens and closes its own pair, so the pairing stays balanced
                    // for any mix of items and spacers.
                    composer2.X(1939201402);
                    int rowItemCount = 0;
                    while (rowItemCount < columns) {
                        // Row-major index. For example, row 2 with 3 columns covers indices 6, 7
                        // and 8.
                        int itemIndex = (rowIndex * columns) + rowItemCount;
                        // Indices at or past the captured count become spacers instead of calling
                        // data.get, so a short last row never reads past the list.
                        if (itemIndex < itemCount) {
                            composer2.X(-14157630);
                            // Weight 1 with fill is shared with the spacer below, which gives
                            // every column the same share of the row width.
                            androidx.compose.ui.e_2 modifier3 = rowScope.a(androidx.compose.ui.e_2.a_5, 1.0f, true);
                            e2.f0_2 measurePolicy2 = androidx.compose.foundation.layout.f_2.g(h1.e_2.a.o(), true);
                            int currentCompositeKeyHash2 = androidx.compose.runtime.h_2.a(composer2, 0);
                            androidx.compose.runtime.x_2 currentCompositionLocalMap2 = composer2.u();
                            androidx.compose.ui.e_2 materializedModifier2 = androidx.compose.ui.c_2.e(composer2, modifier3);
                            g2.g_2.a_2 companion2 = g2.g_2.i3;
                            a_2 factory$iv2 = companion2.a();
                            if (!(composer2.m() instanceof androidx.compose.runtime.d_2)) {
                                androidx.compose.runtime.h_2.c();
                            }
                            composer2.J();
                            if (composer2.i()) {
                                composer2.s(factory$iv2);
                            } else {
                                composer2.v();
                            }
                            androidx.compose.runtime.k_2 $composer$iv2 = e4_2.a(composer2);
                            e4_2.c($composer$iv2, measurePolicy2, companion2.e());
                            e4_2.c($composer$iv2, currentCompositionLocalMap2, companion2.g());
                            p_2 setCompositeKeyHash2 = companion2.b();
                            if ($composer$iv2.i() || !t_2.c($composer$iv2.E(), currentCompositeKeyHash2)) {
                                $composer$iv2.w(currentCompositeKeyHash2);
                                $composer$iv2.t(currentCompositeKeyHash2, setCompositeKeyHash2);
                            }
                            e4_2.c($composer$iv2, materializedModifier2, companion2.f());
                            // The content receives the list element itself, not its index.
                            content.invoke(androidx.compose.foundation.layout.h_2.a, data.get(itemIndex), composer2, 6);
                            composer2.y();
                            composer2.R();
                        } else {
                            composer2.X(-13892611);
                            // This uses the same weight as a real cell, so a padded row lines up
                            // with the full rows above it.
                            androidx.compose.ui.e_2 modifier4 = rowScope.a(androidx.compose.ui.e_2.a_5, 1.0f, true);
                            a1_2.a(modifier4, composer2, 0);
                            composer2.R();
                        }
                        rowItemCount++;
                    }
                    composer2.R();
                    composer2.y();
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.O();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3, Object p4) {
                renderItem((y.c_2) p1, ((Number) p2).intValue(), (androidx.compose.runtime.k_2) p3, ((Number) p4).intValue());
                return j0_2.a;
            }
        }
        // Number of rows: the item count divided by the column count, rounded up.
        y.w_2.g(scope, size == 0 ? 0 : ((size - 1) / columnCount) + 1, null, null, c1.d_2.c(-237942587, true, new GridItemContent()), 6, null);
    }
}
