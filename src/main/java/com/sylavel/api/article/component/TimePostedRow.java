/*
 * Shows a single posted-time string in a text row. It reuses TextRow.TextViewHolder, which
 * newViewHolder creates with the row's callbacks, and bind writes postedTime into that holder's
 * textView; the cast in bind requires a holder of that type.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class TimePostedRow extends ArticleRow {

    String postedTime;

    public TimePostedRow(Context context, String postedTime, TextStyle textStyle) {
        super(context, RowType.TIME_POSTED, R.layout.row_timeposted, textStyle);
        this.postedTime = postedTime;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        TextRow.TextViewHolder textViewHolder = (TextRow.TextViewHolder) viewHolder;
        textViewHolder.textView.setText(postedTime);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new TextRow.TextViewHolder(view, callbacks);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
