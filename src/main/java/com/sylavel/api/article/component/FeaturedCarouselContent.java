/*
 * Composable body of the featured carousel row. On each composition it reads the current stories
 * and click callback from its RowFeaturedCarousel and narrows the stories to those for the row's
 * slug. It then builds title and subtitle text styles from the theme and hands everything to
 * FeaturedCarousel.show. A FeaturedCarouselToggleHandler is passed as the toggle callback, so
 * carousel toggle events reach the row's view model.
 */
package com.sylavel.api.article.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.cricket.FeaturedCarousel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import q2.r0_2;
import typography.StoryTextStyles;
import theme.ThemeColors;
import u2.b0_2;

final class FeaturedCarouselContent extends Lambda implements Function2 {
    final RowFeaturedCarousel carousel;

    FeaturedCarouselContent(RowFeaturedCarousel carousel) {
        super(2);
        this.carousel = carousel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked change flags equal 2 and the composer is skipping, the whole group is
        // skipped and nothing below runs; any other combination recomposes.
        if ((changed & 0xb) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The key matches the one RowFeaturedCarousel.bind uses when it wraps this lambda,
                // which ties the trace to that group.
                ComposerKt.traceEventStart(1578899517, changed, -1, "com.sylavel.api.article.component.RowFeaturedCarousel.bind.<anonymous>.<anonymous>.<anonymous> (RowFeaturedCarousel.kt:39)");
            }

            RowFeaturedCarousel row = this.carousel;
            // Row state is read here rather than captured, so values set through updateNews are
            // used the next time this lambda runs.
            List listItems = RowFeaturedCarousel.filterNews(row, RowFeaturedCarousel.getFeaturedNews(row));
            Function1 function1 = RowFeaturedCarousel.getOnNewsClick(this.carousel);
            long backgroundColor = ThemeColors.featuredCarouselColor();
            TextStyle titleStyle = r0_2.c(StoryTextStyles.getTitleStyle(), ThemeColors.featuredTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            TextStyle baseStyle = r0.c1_2.a.c(composer, r0.c1_2.b).getBodyMedium();
            long lineHeight = d3.v_2.b.a();
            FontWeight fontWeight = b0_2.e.g();
            TextStyle subtitleStyle = r0_2.c(baseStyle, ThemeColors.featuredBodyTextColor(), d3.w_2.g(12), fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646136, null);
            FeaturedCarousel.show(listItems, function1, 1.0F, null, new FeaturedCarouselToggleHandler(carousel), backgroundColor, titleStyle, subtitleStyle, composer, 197000, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }
}
