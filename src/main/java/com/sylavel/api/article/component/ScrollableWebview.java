package com.sylavel.api.article.component;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** An embed's WebView that can be kept from scrolling its own page, so the article scrolls instead. */
public class ScrollableWebview extends WebView {
    private boolean scrollable = true;

    public ScrollableWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        setVerticalScrollBarEnabled(scrollable);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (scrollable) {
            super.scrollTo(x, y);
        }
    }
}
