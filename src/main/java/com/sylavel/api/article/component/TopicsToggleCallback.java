/*
 * One-argument function object that the carousel calls with the new expanded state. It forwards
 * the value to the row's ArticleActions.setExpanded and does nothing when the row has none. The
 * Object overload unboxes its argument, so a non-Boolean throws ClassCastException.
 */
package com.sylavel.api.article.component;

import t60.l_2;
import u60.v_2;
import news.article.ArticleActions;

final class TopicsToggleCallback extends v_2 implements l_2 {
    final ExploreTopicsRow row;

    @Override
    public Object invoke(Object arg) {
        invoke(((Boolean) arg).booleanValue());
        return f60.j0_2.a;
    }

    TopicsToggleCallback(ExploreTopicsRow exploreTopicsRow) {
        super(1);
        this.row = exploreTopicsRow;
    }

    public final void invoke(boolean expanded) {
        ArticleActions toggleCallback = ExploreTopicsRow.getToggleCallback(this.row);
        if (toggleCallback != null) {
            toggleCallback.setExpanded(expanded);
        }
    }
}
