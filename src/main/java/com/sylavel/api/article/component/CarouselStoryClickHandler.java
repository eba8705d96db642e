/*
 * Forwards a tapped carousel story to the row's onStoryClick. The callback is fetched at tap time,
 * so the one from updateContent applies, and a null callback drops the tap.
 */
package com.sylavel.api.article.component;

import com.sylavel.api.content.model.NewsStory;

import org.jetbrains.annotations.NotNull;

final class CarouselStoryClickHandler extends u60.v_2 implements t60.l_2 {
    final DttvCarouselRow row;

    CarouselStoryClickHandler(DttvCarouselRow row) {
        super(1);
        this.row = row;
    }

    public final void onStoryClick(@NotNull NewsStory it) {
        t60.l_2 storyClick = DttvCarouselRow.getOnStoryClick(row);
        if (storyClick != null) {
            storyClick.invoke(it);
        }

    }

    @Override
    public Object invoke(Object story) {
        // The argument is cast to NewsStory, so any other type throws ClassCastException.
        onStoryClick((NewsStory) story);
        return f60.j0_2.a;
    }
}
