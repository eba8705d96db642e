/*
 * Draws the top-stories top bar inside an animated visibility container that shows or hides it by
 * the boolean held in topBarState. When visible, the content reads SizeValues from sizeValuesLocal
 * and picks height, side weights and end padding from the window size class. It then emits a row
 * with three children: an empty start box, a centered logo column and an end box with a clickable
 * search icon. The logo and its tint come from tabsUiState, and a search click calls
 * onSearchClick. The restart scope re-invokes TopBar with the same arguments.
 */
package app.topstories.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.CompositionLocalMap;

import app.feed.blocks.TopStoriesState;

import app.home.TopBarAnimationValues;

import d3.h_2;

import androidx.compose.ui.layout.MeasurePolicy;

import f60.j0_2;

import androidx.compose.animation.AnimatedVisibilityScope;

import p.j_2;
import p.l0_2;

import q.y_2;

import r0.a1_2;

import t60.a_2;
import t60.l_2;
import t60.p_2;
import t60.q_2;

import u60.t_2;

import ui.theme.color.ColorPalette;

import w.f1_2;
import w.h1_2;
import w.l1_2;
import w.w0_2;
import w.y0_2;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class TaldaTiaTopBar {

    /**
     * Each argument is checked with t_2.h under its parameter name before the restart group
     * starts. The changed bits are forwarded to the restart call below.
     */
    public static final void TopBar(androidx.compose.material3.windowsizeclass.WindowSizeClass windowSize, final kotlin.jvm.functions.Function0 onSearchClick, final MutableState topBarState, final TopStoriesState tabsUiState, Composer composer, final int changed) {
        t_2.h(windowSize, "windowSize");
        t_2.h(onSearchClick, "onSearchClick");
        t_2.h(topBarState, "topBarState");
        t_2.h(tabsUiState, "tabsUiState");
        Composer startedComposer = composer.startRestartGroup(2106655045);
        // n_2.P and n_2.O run only when n_2.H() is true, and each P is matched by exactly one O on
        // every exit path, so both must stay paired if code is added.
        if (n_2.H()) {
            n_2.P(2106655045, changed, -1, "com.example.taldatia.topstories.ui.TaldaTiaTopBar (TaldaTiaTopBar.kt:57)");
        }
        // The flag is read here for the container and again inside the content. Each transition is
        // built from j_2.l(100, ...) with a lambda that negates its integer argument, so 56
        // becomes -56.
        o.d_2.g((Boolean) topBarState.getValue(), null, androidx.compose.animation.f_2.B(j_2.l(100, 0, l0_2.f(), 2, null), new l_2() {
            @Override
            public Object invoke(Object obj) {
                return -((Number) obj).intValue();
            }
        }), androidx.compose.animation.f_2.F(j_2.l(100, 0, l0_2.f(), 2, null), new l_2() {
            @Override
            public Object invoke(Object obj) {
                return -((Number) obj).intValue();
            }
        }), null, c1.d_2.e(279330157, true, new q_2() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                Content((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return j0_2.a;
            }

            public final void Content(AnimatedVisibilityScope AnimatedVisibility, Composer contentComposer, int contentChanged) {
                t_2.h(AnimatedVisibility, "$this$AnimatedVisibility");
                if (n_2.H()) {
                    n_2.P(279330157, contentChanged, -1, "com.example.taldatia.topstories.ui.TaldaTiaTopBar.<anonymous> (TaldaTiaTopBar.kt:69)");
                }
                // Once the flag is false, Content emits nothing, even while the container is still
                // running its exit transition. The matching n_2.O is still called on this early
                // path.
                if (!((Boolean) topBarState.getValue()).booleanValue()) {
                    if (n_2.H()) {
                        n_2.O();
                        return;
                    }
                    return;
                }
                // consume yields the nearest provided SizeValues, or the default built by
                // sizeValuesLocal when no value is provided.
                final SizeValues sizeValues = (SizeValues) contentComposer.consume(TaldaTiaTopBar.getSizeValuesLocal());
                int sizeClass = u0.d_2.b(windowSize);
                int compact = u0.d_2.e.d();
                // Height, weights and padding depend on the window width class
                final TopBarAnimationValues animationValues = u0.d_2.q(sizeClass, compact) ? new TopBarAnimationValues(sizeValues.getTopBarHeight(), 1.0f, 0.5f, sizeValues.getHorizontalPadding(), null) : u0.d_2.q(sizeClass, u0.d_2.e.g()) ? new TopBarAnimationValues(sizeValues.getTopBarHeight(), 1.0f, 1.0f, h_2.i(sizeValues.getHorizontalPadding() + h_2.i(16)), null) : u0.d_2.q(sizeClass, u0.d_2.e.f()) ? new TopBarAnimationValues(h_2.i(sizeValues.getTopBarHeight() + h_2.i(8)), 2.0f, 1.0f, h_2.i(sizeValues.getHorizontalPadding() + h_2.i(24)), null) : new TopBarAnimationValues(sizeValues.getTopBarHeight(), 1.0f, 1.0f, sizeValues.getHorizontalPadding(), null);
                // component1 to component4 give height, leftWeight for the logo column,
                // rightWeight for both side boxes, and endPadding. A match with compact keeps
                // height and padding and uses weights 1.0 and 0.5. A match with u0.d_2.e.g() keeps
                // height, uses weights 1.0 and 1.0, and adds h_2.i(16) to padding. A match with
                // u0.d_2.e.f() adds h_2.i(8) to height, uses weights 2.0 and 1.0, and adds
                // h_2.i(24) to padding. Any other class uses the plain sizes with weights 1.0 and
                // 1.0.
                final float height = animationValues.component1();
                // Because both side boxes use rightWeight, the logo column's share of the row is
                // leftWeight / (leftWeight + 2 × rightWeight). That is 1.0 / 2.0, one half, in the
                // first branch; 2.0 / 4.0, also one half, in the third; and 1.0 / 3.0, one third,
                // otherwise.
                final float leftWeight = animationValues.component2();
                final float rightWeight = animationValues.component3();
                final float endPadding = animationValues.component4();
                // Padding mask 13 (binary 1101) leaves bit 2 clear, so only the second padding
                // argument, the computed one, is kept and the other sides take defaults. The
                // chosen height is applied last.
                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.t_2.i(androidx.compose.foundation.layout.t_2.h(androidx.compose.foundation.layout.q_2.m(androidx.compose.ui.Modifier.Companion, 0.0f, h1_2.d(h1_2.f(l1_2.b(f1_2.a, contentComposer, 8), contentComposer, 0)), 0.0f, 0.0f, 13, null), 0.0f, 1, null), height);
                w.c_2 arrangement = w.c_2.a;
                androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = arrangement.e();
                final TopStoriesState uiState = tabsUiState;
                final kotlin.jvm.functions.Function0 searchAction = onSearchClick;
                h1.e_2 alignment = h1.e_2.a;
                // The measure policy, hash, locals and materialized modifier are read before
                // startReusableNode, in the same order used for every child node below.
                MeasurePolicy rowMeasurePolicy = w0_2.b(horizontalArrangement, alignment.l(), contentComposer, 6);
                int rowHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                CompositionLocalMap rowLocals = contentComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.c_2.e(contentComposer, rowModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
                kotlin.jvm.functions.Function0 rowFactory = node.getConstructor();
                if (!(contentComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.h_2.c();
                }
                // The row node opened here stays open until the final contentComposer.endNode() call.
                // The start box, logo column and end box emitted before then become its children.
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(rowFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer rowUpdater = e4_2.a(contentComposer);
                e4_2.c(rowUpdater, rowMeasurePolicy, node.getSetMeasurePolicy());
                e4_2.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 rowSetHash = node.getSetCompositeKeyHash();
                // The composite key hash is applied only on insertion or when it differs from the
                // hash remembered in the slot. The slot is updated first so the next pass compares
                // against the new hash.
                if (rowUpdater.getInserting() || !t_2.c(rowUpdater.rememberedValue(), Integer.valueOf(rowHash))) {
                    rowUpdater.updateRememberedValue(Integer.valueOf(rowHash));
                    rowUpdater.apply(Integer.valueOf(rowHash), rowSetHash);
                }
                e4_2.c(rowUpdater, rowMaterialized, node.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // Empty start box balancing the search box
                androidx.compose.ui.Modifier startBoxModifier = y0_2.b(rowScope, androidx.compose.ui.Modifier.Companion, rightWeight, false, 2, null);
                MeasurePolicy startBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.g(alignment.e(), false);
                int startBoxHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                CompositionLocalMap startBoxLocals = contentComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier startBoxMaterialized = androidx.compose.ui.c_2.e(contentComposer, startBoxModifier);
                kotlin.jvm.functions.Function0 startBoxFactory = node.getConstructor();
                if (!(contentComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.h_2.c();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(startBoxFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer startBoxUpdater = e4_2.a(contentComposer);
                e4_2.c(startBoxUpdater, startBoxMeasurePolicy, node.getSetMeasurePolicy());
                e4_2.c(startBoxUpdater, startBoxLocals, node.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 startBoxSetHash = node.getSetCompositeKeyHash();
                if (startBoxUpdater.getInserting() || !t_2.c(startBoxUpdater.rememberedValue(), Integer.valueOf(startBoxHash))) {
                    startBoxUpdater.updateRememberedValue(Integer.valueOf(startBoxHash));
                    startBoxUpdater.apply(Integer.valueOf(startBoxHash), startBoxSetHash);
                }
                e4_2.c(startBoxUpdater, startBoxMaterialized, node.getSetModifier());
                androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                // endNode follows directly after the box is set up, so this box has no children
                // and only takes up its weighted width.
                contentComposer.endNode();
                // Centered logo column
                androidx.compose.ui.Modifier logoModifier = androidx.compose.foundation.layout.t_2.d(y0_2.b(rowScope, androidx.compose.ui.Modifier.Companion, leftWeight, false, 2, null), 0.0f, 1, null);
                androidx.compose.ui.Alignment.Horizontal centerHorizontally = alignment.g();
                MeasurePolicy columnMeasurePolicy = w.h_2.a(arrangement.b(), centerHorizontally, contentComposer, 54);
                int columnHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                CompositionLocalMap columnLocals = contentComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.c_2.e(contentComposer, logoModifier);
                kotlin.jvm.functions.Function0 columnFactory = node.getConstructor();
                if (!(contentComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.h_2.c();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(columnFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer columnUpdater = e4_2.a(contentComposer);
                e4_2.c(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
                e4_2.c(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 columnSetHash = node.getSetCompositeKeyHash();
                if (columnUpdater.getInserting() || !t_2.c(columnUpdater.rememberedValue(), Integer.valueOf(columnHash))) {
                    columnUpdater.updateRememberedValue(Integer.valueOf(columnHash));
                    columnUpdater.apply(Integer.valueOf(columnHash), columnSetHash);
                }
                e4_2.c(columnUpdater, columnMaterialized, node.getSetModifier());
                androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                // The painter load sits in its own replace group, which keeps its slots apart from
                // those of the surrounding calls.
                contentComposer.startReplaceGroup(-1209800817);
                androidx.compose.ui.graphics.painter.Painter logoPainter = l2.d_2.c(uiState.getLogo().getLogoResId(), contentComposer, 0);
                contentComposer.endReplaceGroup();
                // The content description is empty. A tint built from getPaletteColor28() through
                // o1.p1_2 is passed only when getApplyWhiteTint() is true; otherwise null is
                // passed and no tint is applied.
                y_2.a(logoPainter, "", androidx.compose.foundation.layout.t_2.D(androidx.compose.ui.Modifier.Companion, null, false, 3, null), null, e2.h_2.a.e(), 0.0f, uiState.getLogo().getApplyWhiteTint() ? o1.p1_2.a_2.b(o1.p1_2.b, ColorPalette.INSTANCE.getPaletteColor28(), 0, 2, null) : null, contentComposer, 25016, 40);
                // Closes the logo column, so the next node becomes the row's third child.
                contentComposer.endNode();
                // End box holding the search icon
                androidx.compose.ui.Modifier endBoxModifier = androidx.compose.foundation.layout.t_2.d(y0_2.b(rowScope, androidx.compose.ui.Modifier.Companion, rightWeight, false, 2, null), 0.0f, 1, null);
                MeasurePolicy endBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.g(alignment.f(), false);
                int endBoxHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                CompositionLocalMap endBoxLocals = contentComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier endBoxMaterialized = androidx.compose.ui.c_2.e(contentComposer, endBoxModifier);
                kotlin.jvm.functions.Function0 endBoxFactory = node.getConstructor();
                if (!(contentComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.h_2.c();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(endBoxFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer endBoxUpdater = e4_2.a(contentComposer);
                e4_2.c(endBoxUpdater, endBoxMeasurePolicy, node.getSetMeasurePolicy());
                e4_2.c(endBoxUpdater, endBoxLocals, node.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 endBoxSetHash = node.getSetCompositeKeyHash();
                if (endBoxUpdater.getInserting() || !t_2.c(endBoxUpdater.rememberedValue(), Integer.valueOf(endBoxHash))) {
                    endBoxUpdater.updateRememberedValue(Integer.valueOf(endBoxHash));
                    endBoxUpdater.apply(Integer.valueOf(endBoxHash), endBoxSetHash);
                }
                e4_2.c(endBoxUpdater, endBoxMaterialized, node.getSetModifier());
                androidx.compose.ui.graphics.vector.ImageVector searchIcon = m0.d_2.a(l0.a_2.a_3.a);
                // Mask 11 (binary 1011) leaves bit 4 clear, so only the third padding argument,
                // endPadding, is kept and the other three sides take defaults.
                androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.q_2.m(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, endPadding, 0.0f, 11, null);
                contentComposer.startReplaceGroup(-1209768222);
                // The click wrapper is rebuilt only when searchAction changes or the stored slot
                // holds the empty marker. Otherwise the same lambda instance is reused.
                boolean searchChanged = contentComposer.changed(searchAction);
                Object remembered = contentComposer.rememberedValue();
                if (searchChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new a_2() {
                        @Override
                        public Object invoke() {
                            searchAction.invoke();
                            return j0_2.a;
                        }
                    };
                    contentComposer.updateRememberedValue(remembered);
                }
                a_2 clickAction = (a_2) remembered;
                contentComposer.endReplaceGroup();
                // Mask 7 on d_2.f makes it take defaults for the three arguments passed as false,
                // null and null, so only iconModifier and clickAction take effect.
                a1_2.b(searchIcon, "Search", androidx.compose.foundation.d_2.f(iconModifier, false, null, null, clickAction, 7, null), 0L, contentComposer, 48, 8);
                // The first endNode closes the end box and the second closes the row opened before
                // the start box. Dropping or reordering either one leaves the node tree
                // unbalanced.
                contentComposer.endNode();
                contentComposer.endNode();
                if (n_2.H()) {
                    n_2.O();
                }
            }
        }, startedComposer, 54), startedComposer, 196608, 18);
        if (n_2.H()) {
            n_2.O();
        }
        // endRestartGroup returns null when this group needs no restart. Otherwise the registered
        // lambda re-calls TopBar with the captured arguments and with changed | 1 passed through
        // i2_2.a.
        ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new p_2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return j0_2.a;
                }

                public final void invoke(Composer restartComposer, int force) {
                    TaldaTiaTopBar.TopBar(windowSize, onSearchClick, topBarState, tabsUiState, restartComposer, i2_2.a(changed | 1));
                }
            });
        }
    }

    /**
     * The default factory uses mask 7, so all three fields take their defaults: h_2.i(56),
     * h_2.i(24) and h_2.i(8). The zeros passed in are ignored.
     */
    private static final ProvidableCompositionLocal sizeValuesLocal = w_2.f(new a_2() {
        @Override
        public final SizeValues invoke() {
            return new SizeValues(0.0f, 0.0f, 0.0f, 7, null);
        }
    });

    public static final ProvidableCompositionLocal getSizeValuesLocal() {
        return sizeValuesLocal;
    }
}
