/*
 * No-argument callback for the gallery header that forwards to the row's onHeaderClick as it
 * stands at the time of the click. It does nothing while that callback is null, which is the
 * default from the short constructor.
 */
package com.sylavel.api.article.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GalleryHeaderClickHandler extends Lambda implements Function0 {
    final RowFeaturedGalleryCarousel carousel;

    GalleryHeaderClickHandler(RowFeaturedGalleryCarousel carousel) {
        super(0);
        this.carousel = carousel;
    }

    @Override
    public Object invoke() {
        onHeaderClicked();
        return Unit.INSTANCE;
    }

    public final void onHeaderClicked() {
        Function0 onHeaderClick = RowFeaturedGalleryCarousel.getOnHeaderClick(this.carousel);
        if (onHeaderClick != null) {
            onHeaderClick.invoke();
        }

    }
}
