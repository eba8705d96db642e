/*
 * Adds grid rows to a lazy list: the items are split into consecutive rows of columnCount, and
 * each row is emitted as one Row node whose cells share its width equally. gridItems computes the
 * row count and registers one lazy item per row. GridItemContent then draws row rowIndex by
 * mapping each column position to index rowIndex * columnCount + position. itemContent draws each
 * real item inside its own cell node, and positions past the end of the list are filled with
 * weighted empty cells, so the last row keeps the same cell widths.
 */
package app.ui.grid;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.e4_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Collection;
import java.util.List;

import f60.j0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import u60.t_2;

import w.a1_2;
import w.w0_2;

public abstract class GridItemsKt {
    // Lays the items out in rows of columnCount equally weighted cells; a short last row is padded with spacers.
    public static final void gridItems(LazyListScope scope, List list, final int columnCount, Modifier modifier, final androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement, final Function4 itemContent) {
        t_2.h(scope, "<this>");
        t_2.h(list, "data");
        t_2.h(modifier, "modifier");
        t_2.h(horizontalArrangement, "horizontalArrangement");
        t_2.h(itemContent, "itemContent");
        // size is read once and captured by GridItemContent, so the row count and the end-of-data
        // check both use this value.
        final int size = ((Collection) list).size();
        // The per-row content passed to scope.items; super(4) matches the four arguments its
        // invoke receives.
        final class GridItemContent extends u60.v_2 implements Function4 {
            GridItemContent() {
                super(4);
            }

            /**
             * rowIndex comes from scope.items and runs from 0 to the row count minus one.
             */
            public final void renderItem(LazyItemScope $this$items, int rowIndex, Composer composer2, int changed) {
                t_2.h($this$items, "$this$items");
                // Only rowIndex is checked for changes: if the caller gave no bits under 112, the
                // composer decides 32 (changed) or 16 (unchanged).
                if ((changed & 112) == 0) {
                    changed |= composer2.changed(rowIndex) ? 32 : 16;
                }
                // 144 is 128 | 16, so the row is skipped only when rowIndex reads unchanged and
                // the other masked bits match.
                if ((changed & 721) == 144 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.P(-237942587, changed, -1, "com.sylavel.handset.ui.composables.gridItems.<anonymous> (LazyListScope.kt:22)");
                    }
                    Modifier modifier2 = modifier;
                    androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement2 = horizontalArrangement;
                    int columns = columnCount;
                    int itemCount = size;
                    Function4 content = itemContent;
                    List data = list;
                    // The row measure policy uses the caller's horizontalArrangement, and modifier
                    // is applied to each row node, not to the cells.
                    MeasurePolicy measurePolicy = w0_2.b(horizontalArrangement2, h1.e_2.a.l(), composer2, 0);
                    int currentCompositeKeyHash = androidx.compose.runtime.h_2.a(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = androidx.compose.ui.c_2.e(composer2, modifier2);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 factory$iv = companion.getConstructor();
                    if (!(composer2.getApplier() instanceof Applier)) {
                        androidx.compose.runtime.h_2.c();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory$iv);
                    } else {
                        composer2.useNode();
                    }
                    Composer $composer$iv = e4_2.a(composer2);
                    e4_2.c($composer$iv, measurePolicy, companion.getSetMeasurePolicy());
                    e4_2.c($composer$iv, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
                    if ($composer$iv.getInserting() || !t_2.c($composer$iv.rememberedValue(), currentCompositeKeyHash)) {
                        $composer$iv.updateRememberedValue(currentCompositeKeyHash);
                        $composer$iv.apply(currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    e4_2.c($composer$iv, materializedModifier, companion.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // One replace group wraps all cells of the row. Real items and empty cells use
                    // distinct inner keys, so a position that switches between the two is replaced
                    // rather than reused.
                    composer2.startReplaceGroup(1939201402);
                    int rowItemCount = 0;
                    while (rowItemCount < columns) {
                        // Example: with columnCount 3 and 7 items, row 2 maps positions 0, 1 and 2
                        // to indexes 6, 7 and 8; only 6 is below 7, so it draws item 6 and then
                        // two empty cells.
                        int itemIndex = (rowIndex * columns) + rowItemCount;
                        if (itemIndex < itemCount) {
                            composer2.startReplaceGroup(-14157630);
                            // Weight 1.0f with fill true gives every cell, real or empty, the same
                            // share of the row width.
                            Modifier modifier3 = rowScope.weight(Modifier.Companion, 1.0f, true);
                            MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.f_2.g(h1.e_2.a.o(), true);
                            int currentCompositeKeyHash2 = androidx.compose.runtime.h_2.a(composer2, 0);
                            CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                            Modifier materializedModifier2 = androidx.compose.ui.c_2.e(composer2, modifier3);
                            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                            Function0 factory$iv2 = companion2.getConstructor();
                            if (!(composer2.getApplier() instanceof Applier)) {
                                androidx.compose.runtime.h_2.c();
                            }
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(factory$iv2);
                            } else {
                                composer2.useNode();
                            }
                            Composer $composer$iv2 = e4_2.a(composer2);
                            e4_2.c($composer$iv2, measurePolicy2, companion2.getSetMeasurePolicy());
                            e4_2.c($composer$iv2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
                            Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
                            if ($composer$iv2.getInserting() || !t_2.c($composer$iv2.rememberedValue(), currentCompositeKeyHash2)) {
                                $composer$iv2.updateRememberedValue(currentCompositeKeyHash2);
                                $composer$iv2.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
                            }
                            e4_2.c($composer$iv2, materializedModifier2, companion2.getSetModifier());
                            // itemContent receives BoxScopeInstance.INSTANCE, the element at
                            // itemIndex, composer2 and 6 as its change bits.
                            content.invoke(BoxScopeInstance.INSTANCE, data.get(itemIndex), composer2, 6);
                            // Closes this cell's node before its replace group ends, keeping node
                            // and group nesting aligned.
                            composer2.endNode();
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-13892611);
                            Modifier modifier4 = rowScope.weight(Modifier.Companion, 1.0f, true);
                            // The empty cell takes the same weight as a real one, keeping columns
                            // aligned in a short last row.
                            a1_2.a(modifier4, composer2, 0);
                            composer2.endReplaceGroup();
                        }
                        rowItemCount++;
                    }
                    composer2.endReplaceGroup();
                    // Closes the row node once all columnCount positions have been emitted.
                    composer2.endNode();
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.O();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3, Object p4) {
                renderItem((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
                return j0_2.a;
            }
        }
        // Number of rows: the item count divided by the column count, rounded up.
        scope.items(size == 0 ? 0 : ((size - 1) / columnCount) + 1, null, (Function1) index -> null, c1.d_2.c(-237942587, true, new GridItemContent()));
    }
}
