/*
 * Shows an author name as an article row, using the byline layout and the given text style. The
 * row reuses TextRow's view holder, and bind writes the stored name into that holder's text view.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class BylineRow extends ArticleRow {

    String authorName;

    public BylineRow(Context ctx, String authorName, TextStyle style) {
        super(ctx, ArticleRow.RowType.BYLINE, R.layout.row_byline, style);
        this.authorName = authorName;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        // bind casts to TextRow.TextViewHolder, so the holder type made here and that cast must
        // stay in step.
        return new TextRow.TextViewHolder(view, callbacks);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        ((TextRow.TextViewHolder) holder).textView.setText(this.authorName);
    }
}
