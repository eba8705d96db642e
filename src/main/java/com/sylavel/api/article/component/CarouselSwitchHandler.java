/*
 * Passes the carousel switch's new boolean value to the row's settings listener through
 * onSwitchChanged. It does nothing when the row was built without a listener. The object argument
 * is unboxed to a boolean first.
 */
package com.sylavel.api.article.component;

import news.article.ArticleActions;

final class CarouselSwitchHandler extends u60.v_2 implements t60.l_2 {
    final DttvCarouselRow row;

    CarouselSwitchHandler(DttvCarouselRow row) {
        super(1);
        this.row = row;
    }

    @Override
    public Object invoke(Object checked) {
        invoke(((Boolean) checked).booleanValue());
        return f60.j0_2.a;
    }

    public final void invoke(boolean it) {
        ArticleActions listener = DttvCarouselRow.getSettingsListener(row);
        if (listener != null) {
            listener.onSwitchChanged(it);
        }

    }
}
