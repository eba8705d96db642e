/*
 * Single-method callback interface taking one boolean argument, showExpandedView.
 */
package com.sylavel.api.article.component;

public interface OnToggleListener {
    void onToggle(boolean showExpandedView);
}
