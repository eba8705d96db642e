/*
 * Provides a row that shows nothing: bind does no work and its holder carries only the item view.
 * The one-argument constructor uses the EMPTY type with the row_empty layout. The other lets the
 * caller choose the type and passes spans to the parent constructor.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class EmptyRow extends ArticleRow {

    public EmptyRow(Context context) {
        super(context, RowType.EMPTY, R.layout.row_empty,  null);
    }

    public EmptyRow(Context context, RowType type, int spans) {
        super(context, type, spans,  null);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {

    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new EmptyViewHolder(itemView);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
