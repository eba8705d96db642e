/*
 * Renders a trending topics carousel for a TrendingTopicsRow inside a composition. Each run reads
 * the row's route, title, expanded flag, topic list and selection callback through its static
 * getters.
 */
package com.sylavel.api.article.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import topics.TrendingTopicsCarousel;

final class TrendingTopicsContent extends Lambda implements Function2 {
    final TrendingTopicsRow row;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.k_2 composer, int n) {
        // Same 0xB mask test as the other content lambdas: drawing is skipped only when the masked
        // bits equal 2 and composer.l() is true.
        if ((n & 0xB) == 2 && composer.l()) {
            composer.N();
        } else {
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(-254651550, n, -1, "com.sylavel.api.article.component.RowTrendingTopics.bind.<anonymous>.<anonymous>.<anonymous> (RowTrendingTopics.kt:33)");
            }
            // A new FollowChangeHandler is passed on each run, so toggles reach this row's
            // toggleListener; route and sectionTitle may be null here because TrendingTopicsRow
            // does not check them.
            TrendingTopicsCarousel.render(TrendingTopicsRow.getRoute(row), TrendingTopicsRow.getSectionTitle(row), TrendingTopicsRow.getExpanded(row), TrendingTopicsRow.getTrendingTopics(row), TrendingTopicsRow.getOnSelectionChanged(row), false,
                    new FollowChangeHandler(row), 0.0f, 0.0f, 0.0f, composer, 4096, 928);
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
    }

    TrendingTopicsContent(TrendingTopicsRow trendingTopicsRow) {
        super(2);
        this.row = trendingTopicsRow;
    }
}
