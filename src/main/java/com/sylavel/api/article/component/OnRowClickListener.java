package com.sylavel.api.article.component;

/**
 * Receives the adapter position that ArticleRow.dispatchClick reports for a clicked row.
 */
public interface OnRowClickListener {
    void onRowClick(int position);
}
