/*
 * Draws the carousel for one DttvCarouselRow. It passes the row's loading flag, section title and
 * story list to CarouselComposables.Carousel, together with three handler objects bound to the
 * same row. DttvCarouselRow.bind creates it under key -276052939, the same key it passes to n_2.P.
 */
package com.sylavel.api.article.component;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import carousel.CarouselComposables;

import org.jetbrains.annotations.Nullable;

final class CarouselContentLambda extends u60.v_2 implements t60.p_2 {
    final DttvCarouselRow row;

    CarouselContentLambda(DttvCarouselRow row) {
        super(2);
        this.row = row;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((k_2) composer, ((Number) changed).intValue());
        return f60.j0_2.a;
    }

    public final void invoke(@Nullable k_2 composer, int changed) {
        // Drawing is skipped, by calling composer.N(), only when changed & 11 equals 2 and
        // composer.l() is true. For example, changed 3 gives 3 & 11 = 3, so the carousel is drawn.
        if ((changed & 11) != 2 || !composer.l()) {
            if (n_2.H()) {
                n_2.P(-276052939, changed, -1, "com.sylavel.api.article.component.RowDTTVCarousel.bind.<anonymous>.<anonymous>.<anonymous> (RowDTTVCarousel.kt:33)");
            }

            CarouselComposables.Carousel(DttvCarouselRow.isLoading(row), DttvCarouselRow.getSectionTitle(row), DttvCarouselRow.getCarouselNews(row), new CarouselStoryClickHandler(row), new CarouselMoreClickHandler(row), new CarouselSwitchHandler(row), false, composer, 512, 64);
            if (n_2.H()) {
                n_2.O();
            }

        } else {
            composer.N();
        }
    }
}
