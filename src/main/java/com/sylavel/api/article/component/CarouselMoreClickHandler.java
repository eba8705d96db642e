/*
 * Runs the row's onMoreClick when the carousel invokes it. The callback is read at call time, so
 * one set by updateContent is used. A null callback makes the call do nothing.
 */
package com.sylavel.api.article.component;

final class CarouselMoreClickHandler extends u60.v_2 implements t60.a_2 {
    final DttvCarouselRow row;

    CarouselMoreClickHandler(DttvCarouselRow row) {
        super(0);
        this.row = row;
    }

    @Override
    public Object invoke() {
        onMoreClick();
        return f60.j0_2.a;
    }

    public final void onMoreClick() {
        t60.a_2 moreClick = DttvCarouselRow.getOnMoreClick(row);
        if (moreClick != null) {
            moreClick.invoke();
        }

    }
}
