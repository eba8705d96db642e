/*
 * Adapts the carousel's boolean toggle callback to the row's ArticleActions. The boxed Boolean is
 * unboxed and forwarded to onCarouselToggle, and nothing happens when the row was built without a
 * view model.
 */
package com.sylavel.api.article.component;

import news.article.ArticleActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FeaturedCarouselToggleHandler extends Lambda implements Function1 {
    final RowFeaturedCarousel carousel;

    FeaturedCarouselToggleHandler(RowFeaturedCarousel carousel) {
        super(1);
        this.carousel = carousel;
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
        ArticleActions actions = RowFeaturedCarousel.getViewModel(this.carousel);
        if (actions != null) {
            actions.onCarouselToggle(it);
        }

    }
}
