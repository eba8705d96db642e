/*
 * Shows one key event of rolling coverage as a row with a time and a headline. The constructor
 * calls formatText, which turns the entry time into display text and strips HTML from the
 * headline. bind then only copies those two strings into views found through view binding. The
 * holder sets fonts once when it is created, using the row's context.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.model.calvinex.CalviNex;

import databinding.LiveKeyEventsBinding;
import t60.p_2;
import time.TimeFormatter;
import util.FontLoader;

public final class LiveKeyEventsRow extends ArticleRow {

    public static final Companion COMPANION = new Companion();
    public static final int SPACING = 8;

    /**
     * Read by formatText, so it must not be null when the constructor runs.
     */
    private final CalviNex.Content content;
    private p_2 clickListener;
    private boolean expanded;
    private String timeText;
    private String headline;

    /**
     * Overwritten on every bind with the binding of the holder just bound.
     */
    private LiveKeyEventsBinding binding;

    /**
     * An inner class rather than a static one, so it can reach LiveKeyEventsRow.this.context to
     * load fonts.
     */
    public final class KeyEventsViewHolder extends RecyclerView.ViewHolder {

        public KeyEventsViewHolder(View itemView) {
            super(itemView);
            // The fonts are set once per holder here, so bind only has to set text.
            LiveKeyEventsBinding binding = LiveKeyEventsBinding.bind(itemView);
            if (binding != null) {
                TextView textView = binding.headlineView;
                if (textView != null) {
                    textView.setTypeface(FontLoader.getTypeface(LiveKeyEventsRow.this.context, R.string.font_sourcesanspro_semibold));
                }
            }
            LiveKeyEventsBinding binding2 = binding;
            TextView textView2 = binding2 != null ? binding2.timeView : null;
            if(textView2 != null) {
                textView2.setTypeface(FontLoader.getTypeface(LiveKeyEventsRow.this.context, R.string.font_sourcesanspro_regular));
            }
        }
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    @Override
    protected KeyEventsViewHolder newViewHolder(View itemView) {
        return new KeyEventsViewHolder(itemView);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        // Binds the holder's item view again rather than keeping a binding in the holder; a null
        // holder leaves both views untouched.
        binding = holder != null ? LiveKeyEventsBinding.bind(holder.itemView) : null;
        TextView textView = binding != null ? binding.timeView : null;
        if (textView != null) {
            textView.setText(timeText);
        }
        TextView textView2 = binding != null ? binding.headlineView : null;
        if (textView2 != null) {
            textView2.setText(headline);
        }
    }

    public LiveKeyEventsRow(Context context, CalviNex.Content content, TextStyle textStyle) {
        super(context, ArticleRow.RowType.ROLLING_COV_KEYEVENTS, R.layout.row_rolcov_keyevents, textStyle);
        this.content = content;
        // The strings are worked out once here, so bind does no formatting. Call formatText again
        // to refresh them after the content changes.
        formatText();

    }

    public void formatText() {
        // The entry time is turned into a string before it is passed to the formatter.
        timeText = TimeFormatter.formatTime(String.valueOf(content.getEntryTime()), false);
        // Html.fromHtml parses the markup and toString keeps only the plain text, so tags never
        // reach the headline view.
        headline = Html.fromHtml(content.getHeadline()).toString();
    }

    public final void setClickListener(p_2 listener) {
        this.clickListener = listener;
    }

    public final void setExpanded(boolean bool) {
        this.expanded = bool;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
