package app.topstories.ui;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.x_2;

import app.feed.blocks.TopStoriesState;

import app.home.TopBarAnimationValues;

import d3.h_2;

import e2.f0_2;

import f60.j0_2;

import o.e_2;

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
import w.z0_2;

/**
 * Holds the top bar composable and the local that supplies its SizeValues.
 */
public abstract class TaldaTiaTopBar {

    /**
     * Shows the bar only while topBarState holds true, and re-registers itself with the same
     * arguments so it can be recomposed later.
     */
    public static final void TopBar(u0.c_2 windowSize, final a_2 onSearchClick, final p1_2 topBarState, final TopStoriesState tabsUiState, k_2 composer, final int changed) {
        t_2.h(windowSize, "windowSize");
        t_2.h(onSearchClick, "onSearchClick");
        t_2.h(topBarState, "topBarState");
        t_2.h(tabsUiState, "tabsUiState");
        k_2 startedComposer = composer.k(2106655045);
        if (n_2.H()) {
            n_2.P(2106655045, changed, -1, "com.example.taldatia.topstories.ui.TaldaTiaTopBar (TaldaTiaTopBar.kt:57)");
        }
        // Enter and exit get the same arguments and the same negating lambda, so the exit mirrors
        // the entry.
        o.d_2.g((Boolean) topBarState.getValue(), null, androidx.compose.animation.f_2.B(j_2.l(100, 0, l0_2.f(), 2, null), new l_2() {
            @Override
            public Object invoke(Object obj) {
                // Negates the value it receives, e.g. 56 becomes -56.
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
                Content((e_2) obj, (k_2) obj2, ((Number) obj3).intValue());
                return j0_2.a;
            }

            public final void Content(e_2 AnimatedVisibility, k_2 contentComposer, int contentChanged) {
                t_2.h(AnimatedVisibility, "$this$AnimatedVisibility");
                if (n_2.H()) {
                    n_2.P(279330157, contentChanged, -1, "com.example.taldatia.topstories.ui.TaldaTiaTopBar.<anonymous> (TaldaTiaTopBar.kt:69)");
                }
                // The state is read again inside the content so that nothing is emitted once it is
                // false. The n_2.O call runs before returning so it still pairs with the n_2.P
                // above.
                if (!((Boolean) topBarState.getValue()).booleanValue()) {
                    if (n_2.H()) {
                        n_2.O();
                        return;
                    }
                    return;
                }
                // If no SizeValues is provided, the default from sizeValuesLocal applies: height
                // 56, horizontal padding 24, vertical padding 8.
                final SizeValues sizeValues = (SizeValues) contentComposer.p(TaldaTiaTopBar.getSizeValuesLocal());
                int sizeClass = windowSize.b();
                int compact = u0.d_2.e.d();
                // Height, weights and padding depend on the window width class
                final TopBarAnimationValues animationValues = u0.d_2.q(sizeClass, compact) ? new TopBarAnimationValues(sizeValues.getTopBarHeight(), 1.0f, 0.5f, sizeValues.getHorizontalPadding(), null) : u0.d_2.q(sizeClass, u0.d_2.e.g()) ? new TopBarAnimationValues(sizeValues.getTopBarHeight(), 1.0f, 1.0f, h_2.i(sizeValues.getHorizontalPadding() + h_2.i(16)), null) : u0.d_2.q(sizeClass, u0.d_2.e.f()) ? new TopBarAnimationValues(h_2.i(sizeValues.getTopBarHeight() + h_2.i(8)), 2.0f, 1.0f, h_2.i(sizeValues.getHorizontalPadding() + h_2.i(24)), null) : new TopBarAnimationValues(sizeValues.getTopBarHeight(), 1.0f, 1.0f, sizeValues.getHorizontalPadding(), null);
                // With the default sizes the branches give: compact 56/1/0.5/24; the second class
                // 56/1/1/40 (24+16); the third 64 (56+8)/2/1/48 (24+24); anything else 56/1/1/24.
                final float height = animationValues.component1();
                final float leftWeight = animationValues.component2();
                final float rightWeight = animationValues.component3();
                // Used only as the end padding of the search icon.
                final float endPadding = animationValues.component4();
                // The row fills the full width and is fixed at the chosen height, so every child
                // shares that height.
                androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.t_2.i(androidx.compose.foundation.layout.t_2.h(androidx.compose.foundation.layout.q_2.m(androidx.compose.ui.e_2.a_5, 0.0f, h1_2.f(l1_2.b(f1_2.a, contentComposer, 8), contentComposer, 0).d(), 0.0f, 0.0f, 13, null), 0.0f, 1, null), height);
                w.c_2 arrangement = w.c_2.a;
                w.c_2.f_2 horizontalArrangement = arrangement.e();
                final TopStoriesState uiState = tabsUiState;
                final a_2 searchAction = onSearchClick;
                h1.e_2.a_2 alignment = h1.e_2.a;
                f0_2 rowMeasurePolicy = w0_2.b(horizontalArrangement, alignment.l(), contentComposer, 6);
                int rowHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                x_2 rowLocals = contentComposer.u();
                androidx.compose.ui.e_2 rowMaterialized = androidx.compose.ui.c_2.e(contentComposer, rowModifier);
                g2.g_2.a_2 node = g2.g_2.i3;
                a_2 rowFactory = node.a();
                if (!(contentComposer.m() instanceof androidx.compose.runtime.d_2)) {
                    androidx.compose.runtime.h_2.c();
                }
                // The row node opened here stays open until the final contentComposer.y() call.
                // The start box, logo column and end box emitted before then become its children.
                contentComposer.J();
                if (contentComposer.i()) {
                    contentComposer.s(rowFactory);
                } else {
                    contentComposer.v();
                }
                k_2 rowUpdater = e4_2.a(contentComposer);
                e4_2.c(rowUpdater, rowMeasurePolicy, node.e());
                e4_2.c(rowUpdater, rowLocals, node.g());
                p_2 rowSetHash = node.b();
                // The hash is written and its setter run only when the node is new or the stored
                // hash differs, so an unchanged row is not touched again.
                if (rowUpdater.i() || !t_2.c(rowUpdater.E(), Integer.valueOf(rowHash))) {
                    rowUpdater.w(Integer.valueOf(rowHash));
                    rowUpdater.t(Integer.valueOf(rowHash), rowSetHash);
                }
                e4_2.c(rowUpdater, rowMaterialized, node.f());
                z0_2 rowScope = z0_2.a;
                // Empty start box balancing the search box
                androidx.compose.ui.e_2 startBoxModifier = y0_2.b(rowScope, androidx.compose.ui.e_2.a_5, rightWeight, false, 2, null);
                f0_2 startBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.g(alignment.e(), false);
                int startBoxHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                x_2 startBoxLocals = contentComposer.u();
                androidx.compose.ui.e_2 startBoxMaterialized = androidx.compose.ui.c_2.e(contentComposer, startBoxModifier);
                a_2 startBoxFactory = node.a();
                if (!(contentComposer.m() instanceof androidx.compose.runtime.d_2)) {
                    androidx.compose.runtime.h_2.c();
                }
                contentComposer.J();
                if (contentComposer.i()) {
                    contentComposer.s(startBoxFactory);
                } else {
                    contentComposer.v();
                }
                k_2 startBoxUpdater = e4_2.a(contentComposer);
                e4_2.c(startBoxUpdater, startBoxMeasurePolicy, node.e());
                e4_2.c(startBoxUpdater, startBoxLocals, node.g());
                p_2 startBoxSetHash = node.b();
                if (startBoxUpdater.i() || !t_2.c(startBoxUpdater.E(), Integer.valueOf(startBoxHash))) {
                    startBoxUpdater.w(Integer.valueOf(startBoxHash));
                    startBoxUpdater.t(Integer.valueOf(startBoxHash), startBoxSetHash);
                }
                e4_2.c(startBoxUpdater, startBoxMaterialized, node.f());
                androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                // Closed straight away with no children; it only takes up space.
                contentComposer.y();
                // Centered logo column
                androidx.compose.ui.e_2 logoModifier = androidx.compose.foundation.layout.t_2.d(y0_2.b(rowScope, androidx.compose.ui.e_2.a_5, leftWeight, false, 2, null), 0.0f, 1, null);
                h1.e_2.b_2 centerHorizontally = alignment.g();
                f0_2 columnMeasurePolicy = w.h_2.a(arrangement.b(), centerHorizontally, contentComposer, 54);
                int columnHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                x_2 columnLocals = contentComposer.u();
                androidx.compose.ui.e_2 columnMaterialized = androidx.compose.ui.c_2.e(contentComposer, logoModifier);
                a_2 columnFactory = node.a();
                if (!(contentComposer.m() instanceof androidx.compose.runtime.d_2)) {
                    androidx.compose.runtime.h_2.c();
                }
                contentComposer.J();
                if (contentComposer.i()) {
                    contentComposer.s(columnFactory);
                } else {
                    contentComposer.v();
                }
                k_2 columnUpdater = e4_2.a(contentComposer);
                e4_2.c(columnUpdater, columnMeasurePolicy, node.e());
                e4_2.c(columnUpdater, columnLocals, node.g());
                p_2 columnSetHash = node.b();
                if (columnUpdater.i() || !t_2.c(columnUpdater.E(), Integer.valueOf(columnHash))) {
                    columnUpdater.w(Integer.valueOf(columnHash));
                    columnUpdater.t(Integer.valueOf(columnHash), columnSetHash);
                }
                e4_2.c(columnUpdater, columnMaterialized, node.f());
                w.k_2 columnScope = w.k_2.a;
                contentComposer.X(-1209800817);
                // The drawable comes from the current uiState logo, so a tab whose state gives a
                // different logo shows that one on the next composition.
                t1.d_2 logoPainter = l2.d_2.c(uiState.getLogo().getDrawableRes(), contentComposer, 0);
                contentComposer.R();
                // A tint filter is built only when the logo is marked as tinted; otherwise null
                // leaves the drawable's own colours.
                y_2.a(logoPainter, "", androidx.compose.foundation.layout.t_2.D(androidx.compose.ui.e_2.a_5, null, false, 3, null), null, e2.h_2.a.e(), 0.0f, uiState.getLogo().isTinted() ? o1.p1_2.a_2.b(o1.p1_2.b, ColorPalette.shared.getPaletteColor28(), 0, 2, null) : null, contentComposer, 25016, 40);
                contentComposer.y();
                // End box holding the search icon
                androidx.compose.ui.e_2 endBoxModifier = androidx.compose.foundation.layout.t_2.d(y0_2.b(rowScope, androidx.compose.ui.e_2.a_5, rightWeight, false, 2, null), 0.0f, 1, null);
                f0_2 endBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.g(alignment.f(), false);
                int endBoxHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                x_2 endBoxLocals = contentComposer.u();
                androidx.compose.ui.e_2 endBoxMaterialized = androidx.compose.ui.c_2.e(contentComposer, endBoxModifier);
                a_2 endBoxFactory = node.a();
                if (!(contentComposer.m() instanceof androidx.compose.runtime.d_2)) {
                    androidx.compose.runtime.h_2.c();
                }
                contentComposer.J();
                if (contentComposer.i()) {
                    contentComposer.s(endBoxFactory);
                } else {
                    contentComposer.v();
                }
                k_2 endBoxUpdater = e4_2.a(contentComposer);
                e4_2.c(endBoxUpdater, endBoxMeasurePolicy, node.e());
                e4_2.c(endBoxUpdater, endBoxLocals, node.g());
                p_2 endBoxSetHash = node.b();
                if (endBoxUpdater.i() || !t_2.c(endBoxUpdater.E(), Integer.valueOf(endBoxHash))) {
                    endBoxUpdater.w(Integer.valueOf(endBoxHash));
                    endBoxUpdater.t(Integer.valueOf(endBoxHash), endBoxSetHash);
                }
                e4_2.c(endBoxUpdater, endBoxMaterialized, node.f());
                u1.d_2 searchIcon = m0.d_2.a(l0.a_2.a_3.a);
                // The mask 11 leaves only the end value set, so the padding applies on the end
                // side alone.
                androidx.compose.ui.e_2 iconModifier = androidx.compose.foundation.layout.q_2.m(androidx.compose.ui.e_2.a_5, 0.0f, 0.0f, endPadding, 0.0f, 11, null);
                contentComposer.X(-1209768222);
                // The click wrapper is rebuilt only when searchAction changes or the stored slot
                // holds k_2.a.a(). Otherwise the same lambda instance is reused.
                boolean searchChanged = contentComposer.W(searchAction);
                Object remembered = contentComposer.E();
                if (searchChanged || remembered == k_2.a.a()) {
                    remembered = new a_2() {
                        @Override
                        public Object invoke() {
                            searchAction.invoke();
                            return j0_2.a;
                        }
                    };
                    contentComposer.w(remembered);
                }
                a_2 clickAction = (a_2) remembered;
                contentComposer.R();
                // The "Search" label is the only description on the bar; the logo's is empty.
                a1_2.b(searchIcon, "Search", androidx.compose.foundation.d_2.f(iconModifier, false, null, null, clickAction, 7, null), 0L, contentComposer, 48, 8);
                contentComposer.y();
                // Closes the row opened before the three children.
                contentComposer.y();
                if (n_2.H()) {
                    n_2.O();
                }
            }
        }, startedComposer, 54), startedComposer, 196608, 18);
        if (n_2.H()) {
            n_2.O();
        }
        // When a restart scope exists, it recomposes TopBar with the original arguments and with
        // the lowest bit of changed set.
        u2_2 restartScope = startedComposer.n();
        if (restartScope != null) {
            restartScope.a(new p_2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((k_2) obj, ((Number) obj2).intValue());
                    return j0_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    TaldaTiaTopBar.TopBar(windowSize, onSearchClick, topBarState, tabsUiState, restartComposer, i2_2.a(changed | 1));
                }
            });
        }
    }

    /**
     * Mask 7 selects every default, so the fallback is 56, 24 and 8.
     */
    private static final e2_2 sizeValuesLocal = w_2.f(new a_2() {
        @Override
        public final SizeValues invoke() {
            return new SizeValues(0.0f, 0.0f, 0.0f, 7, null);
        }
    });

    public static final e2_2 getSizeValuesLocal() {
        return sizeValuesLocal;
    }
}
