/*
 * Shows a header title for the rolling coverage key events list. The holder applies the charter
 * bold font once when it is created, so bind only sets the stored title text.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

import util.FontLoader;

public class KeyEventsHeaderRow extends ArticleRow {


    String titleText;

    public KeyEventsHeaderRow(Context context, String title) {
        super(context, RowType.ROLLING_COV_KEYEVENTS_HEADER, R.layout.row_rolcov_keyevents_header, null);
        titleText = title;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        KeyEventsHeaderViewHolder h = (KeyEventsHeaderViewHolder) holder;

        h.titleView.setText(titleText);
    }

    public static class KeyEventsHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public KeyEventsHeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            // FontLoader.loadFont takes the font name from the font_charter_bold string resource.
            titleView.setTypeface(FontLoader.loadFont(itemView.getContext(), itemView.getContext().getString(R.string.font_charter_bold)));
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new KeyEventsHeaderViewHolder(itemView);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
