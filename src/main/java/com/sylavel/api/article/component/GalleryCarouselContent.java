/*
 * Middle layer of the gallery carousel row's composition: it renders a ComposableSurface whose
 * content is a GalleryFeatureContent bound to the same row.
 */
package com.sylavel.api.article.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import theme.ComposableSurface;

final class GalleryCarouselContent extends Lambda implements Function2 {
    final RowFeaturedGalleryCarousel carousel;

    GalleryCarouselContent(RowFeaturedGalleryCarousel carousel) {
        super(2);
        this.carousel = carousel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(881509907, changed, -1, "com.sylavel.api.article.component.RowFeaturedGalleryCarousel.bind.<anonymous>.<anonymous>.<anonymous> (RowFeaturedGalleryCarousel.kt:40)");
            }

            // The key 1217810351 is the same one GalleryFeatureContent uses for its trace event,
            // and the row's bind wraps this class with its own key 881509907 in the same way.
            ComposableSurface.render(false, c1.d_2.e(1217810351, true, new GalleryFeatureContent(carousel), composer, 54), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }
}
