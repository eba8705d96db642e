/*
 * Composable body that ExploreTopicsRow's CarouselBody wraps in ComposableSurface.show. Each run
 * reads the row's topics, title, click handler and toggle callback through ExploreTopicsRow's
 * static accessors, so changes made by updateTopics appear on the next composition. The carousel
 * gets the mapped topics, the click handler, the title with null turned into "", a fresh
 * TopicsToggleCallback and a text style built from StoryTextStyles.getDefault() and
 * AppColors.textColor.
 */
package com.sylavel.api.article.component;

import androidx.compose.runtime.e4_2;

import java.util.List;

import cq.StoryTextStyles;
import ct.AppColors;
import t60.l_2;
import u60.v_2;
import app.cricket.TopicsCarousel;

// Column with a spacer and the topics carousel, shown only when there are topics
final class TopicsCarouselContent extends v_2 implements t60.p_2 {
    /**
     * Set once in the constructor; every read of topics and title goes through it.
     */
    final ExploreTopicsRow row;

    @Override
    public Object invoke(Object arg1, Object arg2) {
        invoke((androidx.compose.runtime.k_2) arg1, ((Number) arg2).intValue());
        return f60.j0_2.a;
    }

    TopicsCarouselContent(ExploreTopicsRow exploreTopicsRow) {
        super(2);
        this.row = exploreTopicsRow;
    }

    public final void invoke(androidx.compose.runtime.k_2 composer, int i) {
        if ((i & 11) == 2 && composer.l()) {
            composer.N();
            return;
        }
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(-2139348529, i, -1, "com.sylavel.api.article.component.RowExploreTopicsCarousel.bind.<anonymous>.<anonymous>.<anonymous> (RowExploreTopicsCarousel.kt:54)");
        }
        // The topics are mapped here for the test and mapped again below for the carousel, so
        // toTopicItems runs twice in each composition that has topics.
        if (!ExploreTopicsRow.mapTopics(this.row, ExploreTopicsRow.getTopics(this.row)).isEmpty()) {
            ExploreTopicsRow exploreTopicsRow = this.row;
            androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
            e2.f0_2 measurePolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), composer, 0);
            int keyHash = androidx.compose.runtime.h_2.a(composer, 0);
            androidx.compose.runtime.x_2 localMap = composer.u();
            androidx.compose.ui.e_2 materializedModifier = androidx.compose.ui.c_2.e(composer, modifier);
            g2.g_2.a_2 node = g2.g_2.i3;
            t60.a_2 factory = node.a();
            if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            // composer.J() here and composer.y() after the carousel both sit inside this branch,
            // so they always run as a pair and neither runs when there are no topics.
            composer.J();
            if (composer.i()) {
                composer.s(factory);
            } else {
                composer.v();
            }
            androidx.compose.runtime.k_2 updater = e4_2.a(composer);
            e4_2.c(updater, measurePolicy, node.e());
            e4_2.c(updater, localMap, node.g());
            t60.p_2 setKeyHash = node.b();
            if (updater.i() || !u60.t_2.c(updater.E(), Integer.valueOf(keyHash))) {
                updater.w(Integer.valueOf(keyHash));
                updater.t(Integer.valueOf(keyHash), setKeyHash);
            }
            e4_2.c(updater, materializedModifier, node.f());
            w.k_2 columnScope = w.k_2.a;
            w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifier, d3.h_2.i(16)), composer, 6);
            List mapTopics = ExploreTopicsRow.mapTopics(exploreTopicsRow, ExploreTopicsRow.getTopics(exploreTopicsRow));
            l_2 clickHandler = exploreTopicsRow.getClickHandler();
            String title = ExploreTopicsRow.getTitle(exploreTopicsRow);
            // Keeps TopicsCarousel.show from receiving null when the row was built or updated with
            // a null title.
            if (title == null) {
                title = "";
            }
            // A new TopicsToggleCallback is made on each run, and it looks up the row's
            // ArticleActions only when invoked.
            TopicsCarousel.show(mapTopics, clickHandler, 0.0f, title, new TopicsToggleCallback(exploreTopicsRow), q2.r0_2.c(StoryTextStyles.getDefault(), AppColors.textColor(composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 8, 4);
            composer.y();
        }
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
    }
}
