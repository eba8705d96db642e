/*
 * Single-method callback that binds an ArticleRow onto a given parent View.
 */
package com.sylavel.api.article.component;

import android.view.View;

public interface RowBinder {
    void bindRow(View parentView, ArticleRow row);
}
