/*
 * Receives five section-click arguments from the gallery component and forwards four of them,
 * dropping featureGalleryTitle, to the row's onSectionClick. That callback is looked up on each
 * click and may be null.
 */
package com.sylavel.api.article.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

final class GallerySectionClickHandler extends Lambda implements Function5 {
    final RowFeaturedGalleryCarousel carousel;

    GallerySectionClickHandler(RowFeaturedGalleryCarousel carousel) {
        super(5);
        this.carousel = carousel;
    }

    public final void onSectionClicked(String sectionType, String sectionValue, String id, String featureGalleryTitle, int sectionIndex) {
        Function4 onSectionClick = RowFeaturedGalleryCarousel.getOnSectionClick(this.carousel);
        if (onSectionClick != null) {
            onSectionClick.invoke(sectionType, sectionValue, id, sectionIndex);
        }

    }

    @Override
    public Object invoke(Object sectionType, Object sectionValue, Object id, Object featureGalleryTitle, Object sectionIndex) {
        // Arguments arrive boxed: sectionIndex must be a Number and the others Strings or null, or
        // the casts throw.
        onSectionClicked((String) sectionType, (String) sectionValue, (String) id, (String) featureGalleryTitle, ((Number) sectionIndex).intValue());
        return Unit.INSTANCE;
    }
}
