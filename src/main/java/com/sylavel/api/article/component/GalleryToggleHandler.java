/*
 * Forwards the gallery carousel's boolean toggle to the row's ArticleActions.onCarouselToggle
 * after unboxing the Boolean. It is a no-op when the row has no view model, as when defaultsMask
 * bit 1 is set.
 */
package com.sylavel.api.article.component;

import news.article.ArticleActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GalleryToggleHandler extends Lambda implements Function1 {
    final RowFeaturedGalleryCarousel carousel;

    GalleryToggleHandler(RowFeaturedGalleryCarousel carousel) {
        super(1);
        this.carousel = carousel;
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
        ArticleActions actions = RowFeaturedGalleryCarousel.getViewModel(this.carousel);
        if (actions != null) {
            actions.onCarouselToggle(it);
        }

    }
}
