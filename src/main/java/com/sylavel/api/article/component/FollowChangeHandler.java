/*
 * Adapts a one-argument Kotlin function to a TrendingTopicsRow's toggle listener, forwarding each
 * boolean it receives to onToggle.
 */
package com.sylavel.api.article.component;

import news.article.ArticleActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FollowChangeHandler extends Lambda implements Function1 {
    final TrendingTopicsRow row;

    @Override
    public Object invoke(Object value) {
        // Unboxing the argument means a non-Boolean value throws ClassCastException and null
        // throws NullPointerException.
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean newExpandedState) {
        ArticleActions articleActions = TrendingTopicsRow.getToggleListener(row);
        // When the row was built without a toggle listener, this call does nothing.
        if (articleActions != null) {
            articleActions.onToggle(newExpandedState);
        }
    }

    FollowChangeHandler(TrendingTopicsRow trendingTopicsRow) {
        super(1);
        this.row = trendingTopicsRow;
    }
}
