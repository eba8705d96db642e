/*
 * Single-method callback that receives a view, an ArticleRow and an int position.
 */
package com.sylavel.api.article.component;

import android.view.View;

public interface CarouselClickListener {
    void onCarouselClick(View view, ArticleRow newsStoryRow, int position);
}
