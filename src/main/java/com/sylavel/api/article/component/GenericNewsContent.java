/*
 * Draws the body of a generic news carousel row inside a composition. It reads every value from
 * the GenericNewsRow it holds each time it runs, so changed fields show on the next run, and it
 * takes the Android Context from the ComposeView. Two layout nodes are built one inside the other
 * with the same sequence of composer calls. The inner column holds the header, a divider shown
 * only when the row is expanded, and the carousel itself.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.e4_2;
import androidx.compose.ui.platform.ComposeView;

import colors.AppColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GenericNewsContent extends Lambda implements Function2 {
    final GenericNewsRow row;
    final ComposeView composeView;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.k_2 composer, int n) {
        // When n masked with 0xB equals 2 and composer.l() returns true, only N() is called and
        // nothing is emitted; for example n = 2 takes this path only if l() is true, while n = 3
        // masks to 3 and goes to the else branch.
        if ((n & 0xB) == 2 && composer.l()) {
            composer.N();
        } else {
            // The P call runs only when H() is true, and the O call at the end has the same guard,
            // so the two stay paired.
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(842008623, n, -1, "com.sylavel.api.article.component.RowGenericNewsCarousal.bind.<anonymous>.<anonymous>.<anonymous> (RowGenericNewsCarousal.kt:70)");
            }
            GenericNewsRow genericNewsRow = this.row;
            View view = this.composeView;
            androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
            h1.e_2.a_2 alignment = h1.e_2.a;
            // Outer box node
            e2.f0_2 boxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.o(), false);
            int boxKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
            androidx.compose.runtime.x_2 boxLocals = composer.u();
            androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.e(composer, modifier);
            g2.g_2.a_2 node = g2.g_2.i3;
            Function0 boxFactory = node.a();
            // When composer.m() is not a d_2, h_2.c() is called before the node is built; the
            // column node repeats the same check.
            if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            composer.J();
            if (composer.i()) {
                composer.s(boxFactory);
            } else {
                composer.v();
            }
            androidx.compose.runtime.k_2 boxUpdater = e4_2.a(composer);
            e4_2.c(boxUpdater, boxPolicy, node.e());
            e4_2.c(boxUpdater, boxLocals, node.g());
            Function2 setBoxKeyHash = node.b();
            // The key hash is written only when i() is true or E() returns a different value, so
            // an unchanged hash skips w() and t().
            if (boxUpdater.i() || !Intrinsics.areEqual(boxUpdater.E(), boxKeyHash)) {
                boxUpdater.w(boxKeyHash);
                boxUpdater.t(boxKeyHash, setBoxKeyHash);
            }
            e4_2.c(boxUpdater, boxModifier, node.f());
            // Inner column node
            androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.h_2.a.a(androidx.compose.foundation.layout.t_2.g(modifier,
                    0.95F), alignment.e());
            // The column reuses the box's node accessors e(), g(), b() and f() but has its own
            // policy, key hash, locals and modifier, the last built from modifier with 0.95F and
            // alignment.e().
            e2.f0_2 columnPolicy = w.h_2.a(w.c_2.a.h(), alignment.k(), composer, 0);
            int columnKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
            androidx.compose.runtime.x_2 columnLocals = composer.u();
            androidx.compose.ui.e_2 columnMaterialized = androidx.compose.ui.c_2.e(composer, columnModifier);
            Function0 columnFactory = node.a();
            if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            composer.J();
            if (composer.i()) {
                composer.s(columnFactory);
            } else {
                composer.v();
            }
            androidx.compose.runtime.k_2 columnUpdater = e4_2.a(composer);
            e4_2.c(columnUpdater, columnPolicy, node.e());
            e4_2.c(columnUpdater, columnLocals, node.g());
            Function2 setColumnKeyHash = node.b();
            if (columnUpdater.i() || !Intrinsics.areEqual(columnUpdater.E(), columnKeyHash)) {
                columnUpdater.w(columnKeyHash);
                columnUpdater.t(columnKeyHash, setColumnKeyHash);
            }
            e4_2.c(columnUpdater, columnMaterialized, node.f());
            w.k_2 columnScope = w.k_2.a;
            float spacing = 16;
            // Collapsed, the column holds an a1_2.a call sized by spacing, the header, another
            // such call and the carousel; expanded, a divider and a third call come after the
            // first, each call using the same spacing of 16.
            w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifier, d3.h_2.i(spacing)), composer, 6);
            // X(370140487) before the expanded check and R() after it bracket the divider block,
            // so both calls run whether or not the divider is drawn.
            composer.X(370140487);
            // Divider above the header when expanded
            if (GenericNewsRow.getExpanded(genericNewsRow)) {
                long dividerColor = AppColors.dividerColor(composer, 0);
                float dividerThickness = d3.h_2.i(1);
                r0.m0_2.b(androidx.compose.foundation.layout.t_2.h(modifier, 0.0F, 1, null), dividerThickness, dividerColor, composer, 54, 0);
                w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifier, d3.h_2.i(spacing)), composer, 6);
            }
            composer.R();
            CarouselSection.showCarousalHeader(GenericNewsRow.getSectionTitle(genericNewsRow), composer, 0);
            w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifier, d3.h_2.i(spacing)), composer, 6);
            List news = GenericNewsRow.getNews(genericNewsRow);
            String route = GenericNewsRow.getRoute(genericNewsRow);
            String sectionTitle = GenericNewsRow.getSectionTitle(genericNewsRow);
            // checkNotNullExpressionValue throws if the bound ComposeView returns no Context.
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            CarouselSection.showGenericNewsCarousal(news, route, sectionTitle, context, GenericNewsRow.getOnSeeAll(genericNewsRow), GenericNewsRow.getOnNewsClick(genericNewsRow), GenericNewsRow.getToggleListener(genericNewsRow), composer, 2101256, 0);
            // y() is called twice, once for each of the two nodes started above.
            composer.y();
            composer.y();
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
    }

    GenericNewsContent(GenericNewsRow genericNewsRow, ComposeView composeView) {
        super(2);
        this.row = genericNewsRow;
        this.composeView = composeView;
    }
}
