/*
 * Innermost composable of the gallery carousel row. It reads the recipe view model, gallery id and
 * galleries from its RowFeaturedGalleryCarousel and renders
 * GalleryComponents.FeaturedGalleryCarousel. It passes three callbacks built around the same row:
 * a section click handler, a header click handler and a toggle handler.
 */
package com.sylavel.api.article.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.sylavel.torvitec.viewmodel.RecipeHomePageCarouselViewModel;

import gallery.GalleryComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class GalleryFeatureContent extends Lambda implements Function2 {
    final RowFeaturedGalleryCarousel carousel;

    GalleryFeatureContent(RowFeaturedGalleryCarousel carousel) {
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
                ComposerKt.traceEventStart(1217810351, changed, -1, "com.sylavel.api.article.component.RowFeaturedGalleryCarousel.bind.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RowFeaturedGalleryCarousel.kt:41)");
            }

            // Row fields are read on every run, so galleries replaced through updateGalleries take
            // effect when this lambda next composes; the handlers look up the row's callbacks only
            // when they are invoked.
            GalleryComponents.FeaturedGalleryCarousel(null, RowFeaturedGalleryCarousel.getRecipeViewModel(this.carousel), carousel.getGalleryId(), RowFeaturedGalleryCarousel.getGalleries(this.carousel), new GallerySectionClickHandler(this.carousel), new GalleryHeaderClickHandler(this.carousel), new GalleryToggleHandler(this.carousel), composer, RecipeHomePageCarouselViewModel.$stable << 3 | 4096, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }
}
